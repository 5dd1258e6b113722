/*
 * Builds the phone and password login request: each setter writes its value straight into the
 * inherited mUrlRequestParams, and getPath returns "doLoginByPwd", with UserLoginBean as the
 * result type.
 */
package app.net.request.account;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserLoginBean;

/**
 * 密码登录请求
 */

public class PasswordLoginRequest extends TypedRequest<UserLoginBean> {

    public void setPhone(String phone) {
        mUrlRequestParams.phone = phone;
    }

    public void setPassword(String password) {
        mUrlRequestParams.password = password;
    }


    @Override
    public String getPath() {
        return "doLoginByPwd";
    }
}
