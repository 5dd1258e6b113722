/*
 * Requests a list of VPNDataBean entries from "booster/server/getServerAuthByGoogle". It sets no
 * parameters of its own and requires login.
 */
package app.server.request;

import app.net.request.ListRequest;

import com.ss.android.bean.VPNDataBean;

public class ServerAuthByGoogleRequest extends ListRequest<VPNDataBean> {

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/getServerAuthByGoogle";
    }
}
