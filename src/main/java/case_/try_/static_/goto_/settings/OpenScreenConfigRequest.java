/*
 * Parameterless typed request that reads the open-screen config from config/getOpenScreenConf into
 * an InitScreenBean.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.common.InitScreenBean;

public class OpenScreenConfigRequest extends TypedRequest<InitScreenBean> {

    @Override
    public String getPath() {
        return "config/getOpenScreenConf";
    }
}
