/*
 * Parameterless typed request that reads the real-name authentication config from
 * realNameAuth/config/getConfig as a RealNameAuthConfigBean.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.settings.RealNameAuthConfigBean;

public class RealNameAuthConfigRequest extends TypedRequest<RealNameAuthConfigBean> {

    @Override
    public String getPath() {
        return "realNameAuth/config/getConfig";
    }
}
