/*
 * Loads the user center detail bean from "user/center/detail" without request fields.
 */
package app.request.user;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserCenterDetailBean;

public class UserCenterDetail extends TypedRequest<UserCenterDetailBean> {

    @Override
    public String getPath() {
        return "user/center/detail";
    }
}
