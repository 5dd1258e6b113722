/*
 * Collects a phone number, an SMS code and a new password, and asks the presenter to send a code
 * or to submit the three values. The presenter then reports back through onCodeResult. The Iv text
 * view is both the send-code button and the view the presenter receives for its countdown, so
 * sending and the visible countdown share one view. A result of type 1 closes the activity and
 * starts re-login through UserManager. Any other type shows the returned message.
 */
package case_.try_.while_.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.view.user.ForgotPwdCallback;
import app.ui.page.BaseToolbarFragment;
import app.pay.huawei.UserManager;
import app.message.FormValidator;
import login.page.SmsLoginPage;
import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.PhoneInputView;
import app.util.InputMethodHelper;
import app.util.ToastUtils;
import app.util.ViewTintHelper;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class ForgotPwdFragment extends BaseToolbarFragment<SmsLoginPage> implements ForgotPwdCallback {

    @FindView(R.id.Wc)
    public PhoneInputView phoneInput;
    @FindView(R.id.Xc)
    public EditText codeInput;
    @FindView(R.id.Hv)
    public EditText passwordInput;
    @FindView(R.id.Iv)
    public TextView tipText;

    @Override
    public int getLayoutId() {
        return R.layout.I2;
    }

    @Override
    public String getPageName() {
        return "ForgotPwdFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        // Hands the send-code view to the presenter here, so it is set before any send-code click
        // can reach sendSmsCode.
        presenter.bindCountdownView(tipText);
        // Adds one watcher per input that resets its color to j2. All three fields use the same
        // color.
        ViewTintHelper.getInstance().addColorResetWatcher(phoneInput, LibApplication.instance.getResources().getColor(R.color.j2));
        ViewTintHelper.getInstance().addColorResetWatcher(passwordInput, LibApplication.instance.getResources().getColor(R.color.j2));
        ViewTintHelper.getInstance().addColorResetWatcher(codeInput, LibApplication.instance.getResources().getColor(R.color.j2));
    }

    @ViewClick({R.id.Iv})
    public void onSendCodeClick(View v) {
        String phone = phoneInput.getPhoneNumber();
        // Returns before any request when FormValidator rejects the phone field. The validator
        // receives the view as well as the value.
        if (!FormValidator.getInstance().validateIdCard(phoneInput, phone)) return;
        presenter.sendSmsCode(phone, 1);
    }

    @ViewClick({R.id.Vc})
    public void onResetClick(View v) {
        String phone = phoneInput.getPhoneNumber();
        String code = codeInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        // Checks run in the order phone, password, code, and the first failure returns. A later
        // field is only checked once the earlier ones pass.
        if (!FormValidator.getInstance().validateIdCard(phoneInput, phone)) return;
        if (!FormValidator.getInstance().validateExactLength6(passwordInput)) return;
        if (!FormValidator.getInstance().validateMinLength6(codeInput)) return;

        InputMethodHelper.getInstance().hideKeyboard(mActivity);
        // Arguments go to the presenter in the order phone, password, code.
        presenter.sendSmsLogin(phone, password, code);
    }

    @Override
    public void onCodeResult(int type, String msg) {
        // Type 1 is the only result treated as success. The activity finishes first, and
        // reLogin(false, "") runs after it.
        if (type == 1) {
            mActivity.finish();
            UserManager.getInstance().reLogin(false, "");
        } else {
            ToastUtils.getInstance().showLongImmediate(msg);
        }
    }

}
