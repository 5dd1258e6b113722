/*
 * Builds the request that asks for a registration SMS code: the phone and an int type are stored
 * unchanged, and the result type is String.
 */
package app.net.request.account;

import app.net.request.TypedRequest;

/**
 * 发送注册验证码请求
 */

public class SendRegisterSmsRequest extends TypedRequest<String> {

    public void setType(int type) {
        mUrlRequestParams.type = type;
    }

    public void setPhone(String phone) {
        mUrlRequestParams.phone = phone;
    }

    @Override
    public String getPath() {
        return "register/sendRegisterSms";
    }
}
