/*
 * Builds the QQ login request carrying openid, unionId and token: the setters only assign
 * inherited parameter fields, with no checks, and getPath returns "doLoginByQQDirectly" for a
 * UserLoginBean result.
 */
package app.net.request.account;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserLoginBean;

/**
 * QQ登录请求
 */

public class QqLoginRequest extends TypedRequest<UserLoginBean> {

    public void setOpenid(String openid) {
        mUrlRequestParams.openid = openid;
    }

    public void setUnionId(String unionId) {
        mUrlRequestParams.unionId = unionId;
    }

    public void setToken(String token) {
        mUrlRequestParams.token = token;
    }

    @Override
    public String getPath() {
        return "doLoginByQQDirectly";
    }
}
