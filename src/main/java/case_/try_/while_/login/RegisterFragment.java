/*
 * Registration form that uses the same layout (I2) and field ids as the forgot-password screen. It
 * validates phone, password and code, then passes them to the presenter's loginWithCredentials. Iv
 * is both the send-code button and the presenter's countdown view. Success shows a fixed string
 * resource and a request error shows the response message. The other callbacks do nothing.
 */
package case_.try_.while_.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.view.user.RegisterCallback;
import app.ui.page.BaseToolbarFragment;
import app.message.FormValidator;
import login.page.TokenLoginActivity;
import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.PhoneInputView;
import app.util.InputMethodHelper;
import app.util.ToastUtils;
import app.util.ViewTintHelper;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class RegisterFragment extends BaseToolbarFragment<TokenLoginActivity> implements RegisterCallback {

    @FindView(R.id.Wc)
    public PhoneInputView phoneInput;
    @FindView(R.id.Xc)
    public EditText codeInput;
    @FindView(R.id.Hv)
    public EditText passwordInput;
    @FindView(R.id.Iv)
    public TextView agreementText;

    @Override
    public int getLayoutId() {
        return R.layout.I2;
    }

    @Override
    public String getPageName() {
        return "RegisterFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        // agreementText is the Iv view, the same one clicked to send a code. It is passed to the
        // presenter as the countdown view.
        presenter.bindCountdownView(agreementText);
        ViewTintHelper.getInstance().addColorResetWatcher(phoneInput, LibApplication.instance.getResources().getColor(R.color.j2));
        ViewTintHelper.getInstance().addColorResetWatcher(passwordInput, LibApplication.instance.getResources().getColor(R.color.j2));
        ViewTintHelper.getInstance().addColorResetWatcher(codeInput, LibApplication.instance.getResources().getColor(R.color.j2));
    }

    @ViewClick({R.id.Iv})
    public void onSendCodeClick(View v) {
        String phone = phoneInput.getPhoneNumber();
        // Returns before any request when the phone field fails validation.
        if (!FormValidator.getInstance().validateIdCard(phoneInput, phone)) return;
        presenter.sendSmsCode(phone, 1);
    }

    @ViewClick({R.id.Vc})
    public void onRegisterClick(View v) {
        String phone = phoneInput.getPhoneNumber();
        String code = codeInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        // Checks run phone, then password, then code. The first failure returns, leaving later
        // fields unchecked.
        if (!FormValidator.getInstance().validateIdCard(phoneInput, phone)) return;
        if (!FormValidator.getInstance().validateExactLength6(passwordInput)) return;
        if (!FormValidator.getInstance().validateMinLength6(codeInput)) return;

        InputMethodHelper.getInstance().hideKeyboard(mActivity);
        // Arguments here go in the order phone, code, password. The forgot-password screen passes
        // password before code.
        presenter.loginWithCredentials(phone, code, password);
    }

    /**
     * Does nothing. Results in this class arrive through onLoginSuccess and onRequestError.
     */
    @Override
    @Deprecated
    public void onCodeResult(int type, String msg) {

    }

    @Override
    public void onSignInToken(String token, String refreshToken, String nickname) {

    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onNotLoggedIn() {

    }

    @Override
    public void onLoginSuccess(UserLoginBean userLoginBean) {
        // Only shows a toast. The screen is not closed.
        ToastUtils.getInstance().showLongResIdImmediate(R.string.Vq);
    }

    @Override
    public void onRequestError(EntityResponseBean entityResponseBean) {
        // Expects a non-null bean and shows its msg field as a long toast.
        ToastUtils.getInstance().showLongImmediate(entityResponseBean.msg);
    }

}
