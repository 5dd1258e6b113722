package app.request.user;

import app.core.net.request.MotionUtils;

import cn.jaldenex.bean.user.UserInfoBean;

/**
 * 获取用户信息接口
 */
public class UserInfo extends MotionUtils<UserInfoBean> {

    /**
     * Login-only; the result is the same bean type that UpdateProfile returns.
     */
    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "user/getUserInfo";
    }
}
