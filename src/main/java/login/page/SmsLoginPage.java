/*
 * Sends a password-reset request with phone, verification code and new password. The result goes
 * to the ForgotPwdCallback presenter as code 1 on success or 2 on failure, together with the
 * server message, and progress is shown once the request starts.
 */
package login.page;

import case_.try_.public_.callback.Callback2;
import app.net.request.account.ResetPasswordRequest;
import app.net.request.callback.CallbackDispatcher;
import app.common.view.user.ForgotPwdCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;

public class SmsLoginPage extends BaseLoginActivity<ForgotPwdCallback> {

    // Accessors used by the request callbacks
    public static Callback2 getFailPresenter(SmsLoginPage page) {
        return page.presenter;
    }

    public static Callback2 getPresenter(SmsLoginPage page) {
        return page.presenter;
    }

    public void sendSmsLogin(String phoneNumber, String smsCode, String password) {
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setPhone(phoneNumber);
        request.setValidateCode(smsCode);
        request.setPassword(password);
        addSelectableItem(request, new CallbackDispatcher<String>() {

            @Override
            public void onStart() {
                super.onStart();
                // Progress is set from onStart, so it appears only when the request actually
                // begins.
                SmsLoginPage.this.setProgress(R.string.s3);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                // Result code 1 marks success; the server message is forwarded unchanged.
                super.onSuccess(response);
                ((ForgotPwdCallback) SmsLoginPage.getPresenter(SmsLoginPage.this)).onCodeResult(1, response.msg);
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                // Result code 2 marks failure, again with the server message.
                super.onFailure(response);
                ((ForgotPwdCallback) SmsLoginPage.getFailPresenter(SmsLoginPage.this)).onCodeResult(2, response.msg);
            }
        });
    }

}
