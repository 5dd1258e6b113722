/*
 * Builds the password reset request, which takes the same three parameters as registration but has
 * a String result type. The setters assign the inherited mUrlRequestParams fields, and getPath
 * returns "register/resetPassword".
 */
package app.net.request.account;

import app.net.request.TypedRequest;

/**
 * 重置密码请求
 */

public class ResetPasswordRequest extends TypedRequest<String> {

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
        return "register/resetPassword";
    }
}
