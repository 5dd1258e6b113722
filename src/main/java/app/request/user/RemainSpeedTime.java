/*
 * Reads the remaining speed time from "user/center/getRemainSpeedTimeNew" into a speed time bean.
 * The request is marked login-only.
 */
package app.request.user;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserSpeedTime;

/**
 * 获取用户加速剩余时间
 */
public class RemainSpeedTime extends TypedRequest<UserSpeedTime> {

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "user/center/getRemainSpeedTimeNew";
    }
}
