/*
 * Builds the phone and verification code login request: the three setters copy phone, code and
 * invite code into the inherited mUrlRequestParams, and getPath returns "doLoginByCode", with
 * UserLoginBean as the result type.
 */
package app.net.request.account;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserLoginBean;

/**
 * 手机验证码登录
 */

public class CodeLoginRequest extends TypedRequest<UserLoginBean> {

    public void setPhone(String phone) {
        mUrlRequestParams.phone = phone;
    }

    public void setValidateCode(String validateCode) {
        mUrlRequestParams.validateCode = validateCode;
    }

    public void setInviteCode(String inviteCode) {
        mUrlRequestParams.inviteCode = inviteCode;
    }

    @Override
    public String getPath() {
        return "doLoginByCode";
    }
}
