/*
 * Builds the registration request from phone, verification code and password. It shares
 * UserLoginBean as its result type with the login requests, and getPath returns
 * "register/register".
 */
package app.net.request.account;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserLoginBean;

/**
 * 注册请求
 */

public class RegisterRequest extends TypedRequest<UserLoginBean> {

    public void setPhone(String phone) {
        mUrlRequestParams.phone = phone;
    }

    public void setValidateCode(String validateCode) {
        mUrlRequestParams.validateCode = validateCode;
    }

    public void setPassword(String password) {
        mUrlRequestParams.password = password;
    }

    @Override
    public String getPath() {
        return "register/register";
    }
}
