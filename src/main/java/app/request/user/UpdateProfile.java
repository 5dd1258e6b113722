/*
 * Updates profile fields at "user/updateProfile" and returns the user info bean. Each setter
 * copies one value into the request bean, and the request is login-only.
 */
package app.request.user;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserInfoBean;

public class UpdateProfile extends TypedRequest<UserInfoBean> {

    public void setHeadIcon(String headIcon) {
        requestBean.headIcon = headIcon;
    }

    public void setNickName(String nickname) {
        requestBean.nickName = nickname;
    }

    /**
     * Sex is sent as a string, not as a number.
     */
    public void setSex(String sex) {
        requestBean.sex = sex;
    }

    public void setSignature(String signature) {
        requestBean.signature = signature;
    }

    public void setArea(String area) {
        requestBean.area = area;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "user/updateProfile";
    }
}
