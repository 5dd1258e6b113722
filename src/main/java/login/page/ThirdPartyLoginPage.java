/*
 * Relays base-class login events to the ShareCallback presenter: config updates, request errors, a
 * successful login with its data, and SMS or third-party errors, the last two also shown as a long
 * toast. Each override runs super first, so base handling completes before the presenter is told.
 */
package login.page;

import app.common.view.user.ShareCallback;
import app.util.ToastUtils;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserLoginBean;

public class ThirdPartyLoginPage extends BaseLoginActivity<ShareCallback> {

    @Override
    public void onLoginConfigLoaded(LoginConfigBean loginConfigBean) {
        super.onLoginConfigLoaded(loginConfigBean);
        // The presenter receives the same config object just passed to super.
        presenter.onLoginConfigUpdated(loginConfigBean);
    }

    @Override
    public void showLoginError(EntityResponseBean<UserLoginBean> response) {
        super.showLoginError(response);
        presenter.onRequestError(response);
    }

    @Override
    public void onLoginSucceeded(EntityResponseBean<UserLoginBean> response) {
        super.onLoginSucceeded(response);
        presenter.onLoginSuccess(response.data);
    }

    @Override
    public void showSmsError(String loginSuccessful) {
        // loginSuccessful carries the message text: it goes to super and is shown as the toast.
        super.showSmsError(loginSuccessful);
        presenter.onNotLoggedIn();
        ToastUtils.getInstance().showLongImmediate(loginSuccessful);
    }

    @Override
    public void showThirdPartyError(String message) {
        super.showThirdPartyError(message);
        presenter.onSignInFailed();
        ToastUtils.getInstance().showLongImmediate(message);
    }

}
