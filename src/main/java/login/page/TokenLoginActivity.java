/*
 * Finishes the activity once the shared login flow succeeds, passes login errors to the view model
 * after the default toast, and submits a phone, password and SMS-code request.
 */
package login.page;

import app.net.request.account.RegisterRequest;
import app.common.view.user.RegisterCallback;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserLoginBean;

public class TokenLoginActivity extends BaseLoginActivity<RegisterCallback> {

    @Override
    public void showLoginError(EntityResponseBean<UserLoginBean> response) {
        super.showLoginError(response);
        model.onRequestError(response);
    }

    @Override
    public void onLoginSucceeded(EntityResponseBean<UserLoginBean> response) {
        super.onLoginSucceeded(response);
        activity.finish();
    }

    public void loginWithCredentials(final String phone, String password, final String smsCode) {
        RegisterRequest loginRequest = new RegisterRequest();
        loginRequest.setPhone(phone);
        loginRequest.setPassword(password);
        loginRequest.setValidateCode(smsCode);
        // Its success and failure then reach the two overrides above through loginCallback.
        addSelectableItem(loginRequest, loginCallback);
    }
}
