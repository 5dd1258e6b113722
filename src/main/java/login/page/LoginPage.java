/*
 * Sends phone-based login requests through the inherited loginCallback and relays outcomes from
 * the base class's hooks to the LoginCallback presenter. Each hook calls super first, then the
 * presenter; SMS and third-party errors also show their message as a long toast. loginConfig comes
 * from the saved bundle and decides isPolicyAgreed.
 */
package login.page;

import android.os.Bundle;
import android.text.TextUtils;

import app.net.request.account.CodeLoginRequest;
import app.net.request.account.PasswordLoginRequest;
import app.common.view.user.LoginCallback;
import app.util.ToastUtils;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserLoginBean;

public class LoginPage extends BaseLoginActivity<LoginCallback> {

    public LoginConfigBean loginConfig;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Null when "data_config" is absent; isPolicyAgreed treats that as not agreed.
        loginConfig = savedInstanceState.getParcelable("data_config");
    }

    @Override
    public void showLoginError(EntityResponseBean<UserLoginBean> response) {
        super.showLoginError(response);
        presenter.onRequestError(response);
    }

    @Override
    public void onLoginSucceeded(EntityResponseBean<UserLoginBean> response) {
        super.onLoginSucceeded(response);
        // Only the data payload is passed on, not the whole response.
        presenter.onLoginSuccess(response.data);
    }

    @Override
    public void showSmsError(String errorMessage) {
        super.showSmsError(errorMessage);
        // An SMS error is reported to the presenter as not logged in.
        presenter.onNotLoggedIn();
        ToastUtils.getInstance().showLongImmediate(errorMessage);
    }

    @Override
    public void showThirdPartyError(String error) {
        super.showThirdPartyError(error);
        // A third-party error is reported as a failed sign-in before the toast.
        presenter.onSignInFailed();
        ToastUtils.getInstance().showLongImmediate(error);
    }

    public void loginByCode(String phoneNumber, String smsCode) {
        PasswordLoginRequest request = new PasswordLoginRequest();
        request.setPhone(phoneNumber);
        request.setPassword(smsCode);
        addSelectableItem(request, loginCallback);
    }

    public void loginByPassword(String phoneNumber, String password, String inviteCode) {
        CodeLoginRequest request = new CodeLoginRequest();
        request.setPhone(phoneNumber);
        request.setValidateCode(password);
        // A null or empty invite code leaves the field unset.
        if (!TextUtils.isEmpty(inviteCode)) request.setInviteCode(inviteCode);
        addSelectableItem(request, loginCallback);
    }

    public boolean isPolicyAgreed() {
        return loginConfig != null && loginConfig.mIsAgreePolicy;
    }

}
