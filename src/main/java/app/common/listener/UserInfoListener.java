/*
 * Single-method callback that delivers a user info bean.
 */
package app.common.listener;

import cn.jaldenex.bean.user.UserInfoBean;

public interface UserInfoListener {
    void onUserInfo(UserInfoBean userInfoBean);
}
