package app.request.user;

import app.core.net.request.MotionUtils;

import cn.jaldenex.bean.user.UserCenterDetailBean;

/**
 * Single user-center detail object; requiresLogin is not overridden here.
 */
public class UserCenterDetail extends MotionUtils<UserCenterDetailBean> {

    @Override
    public String getPath() {
        return "user/center/detail";
    }
}
