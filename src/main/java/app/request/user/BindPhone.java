/*
 * Binds a phone to an account at "user/bindPhoneNew" and expects user login data back. Token, open
 * id, phone, platform code, validation code and invite code are each copied into the request bean
 * by their own setter.
 */
package app.request.user;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserLoginBean;

public class BindPhone extends TypedRequest<UserLoginBean> {

    public void setToken(String token){
        requestBean.token = token;
    }

    public void setOpenId(String openId){
        requestBean.openId = openId;
    }

    public void setPhone(String phone){
        requestBean.phone = phone;
    }

    public void setPlatform(int platform){
        requestBean.platform = platform;
    }

    public void setValidateCode(String validateCode){
        requestBean.validateCode = validateCode;
    }

    public void setInviteCode(String inviteCode){
        requestBean.inviteCode = inviteCode;
    }

    @Override
    public String getPath() {
        return "user/bindPhoneNew";
    }
}
