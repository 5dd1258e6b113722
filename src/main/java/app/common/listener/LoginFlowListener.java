/*
 * Reports login outcomes: success with its config, cancel, an error with a code and message, and
 * logout.
 */
package app.common.listener;

import cn.jaldenex.bean.user.LoginConfigBean;

public interface LoginFlowListener {
    void onLoginSuccess(LoginConfigBean config);

    void onLoginCancel();

    void onLoginError(int result, String info);

    void onLogout();
}
