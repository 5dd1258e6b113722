/*
 * Lists Google frame entries from "googleFrame/list" with no request fields.
 */
package app.request.user;

import app.net.request.ListRequest;

import cn.jaldenex.bean.user.UserGoogleFrameBean;

public class GoogleFrameList extends ListRequest<UserGoogleFrameBean> {
    @Override
    public String getPath() {
        return "googleFrame/list";
    }
}
