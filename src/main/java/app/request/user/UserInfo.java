/*
 * Loads the user info bean from "user/getUserInfo". requiresLogin returns true, so the request is
 * login-only.
 */
package app.request.user;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserInfoBean;

/**
 * 获取用户信息接口
 */
public class UserInfo extends TypedRequest<UserInfoBean> {

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "user/getUserInfo";
    }
}
