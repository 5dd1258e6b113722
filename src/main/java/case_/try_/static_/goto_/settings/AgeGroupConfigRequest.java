/*
 * Parameterless typed request that reads the age-group config from ageGroup/config/getConfig into
 * an AgeGroupConfigResultBean.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.settings.AgeGroupConfigResultBean;

/**
 * 获取分年龄配置
 * */
public class AgeGroupConfigRequest extends TypedRequest<AgeGroupConfigResultBean> {

    @Override
    public String getPath() {
        return "ageGroup/config/getConfig";
    }
}
