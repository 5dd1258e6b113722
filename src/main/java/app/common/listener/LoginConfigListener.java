/*
 * Single-method callback that delivers a login configuration bean.
 */
package app.common.listener;

import cn.jaldenex.bean.user.LoginConfigBean;

public interface LoginConfigListener {
    void onLoginConfig(LoginConfigBean loginConfigBean);
}
