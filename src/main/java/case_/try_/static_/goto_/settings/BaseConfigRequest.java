/*
 * Parameterless typed request for config/getBaseConfig, whose response data is parsed as a
 * BaseConfigBean.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.settings.BaseConfigBean;

public class BaseConfigRequest extends TypedRequest<BaseConfigBean> {

    @Override
    public String getPath() {
        return "config/getBaseConfig";
    }
}
