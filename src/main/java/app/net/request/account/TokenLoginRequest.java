/*
 * Builds the token login request, which can also carry an invite code: the setters fill the
 * inherited parameters, and getPath returns "doLoginByToken" with a UserLoginBean result.
 */
package app.net.request.account;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserLoginBean;

/**
 * token 登录请求
 */

public class TokenLoginRequest extends TypedRequest<UserLoginBean> {

    public void setInviteCode(String inviteCode) {
        mUrlRequestParams.inviteCode = inviteCode;
    }

    public void setToken(String token) {
        mUrlRequestParams.token = token;
    }

    @Override
    public String getPath() {
        return "doLoginByToken";
    }
}
