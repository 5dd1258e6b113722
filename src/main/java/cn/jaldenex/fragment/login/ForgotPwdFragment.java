/*
 * Resets a forgotten password from a phone number, an SMS code and a new password. The send-code
 * button checks the phone and asks the presenter for a code. The reset button checks phone, code
 * and password in that order, hides the keyboard and calls the presenter. The presenter answers
 * through onResult. Tag 1 closes the screen and notifies AccountManager, and any other tag shows
 * the returned text as a toast.
 */
package cn.jaldenex.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import common.util.helper.InputMethodHelper;
import common.util.helper.TagState;
import common.util.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.PhoneInputView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.module.manager.user.AccountManager;
import app.module.manager.tools.InputValidator;
import app.module.view.callback.ForgotPwdCallback;
import app.module.presenter.login.ForgotPwdPresenter;

public class ForgotPwdFragment extends TitleFragment<ForgotPwdPresenter> implements ForgotPwdCallback {

    @FindView(R.id.tb)
    public PhoneInputView phoneInput;

    @FindView(R.id.ub)
    public EditText passwordInput;

    /**
     * Holds the SMS code; its trimmed text is sent as the code argument of resetPassword.
     */
    @FindView(R.id.jG)
    public EditText confirmInput;

    @FindView(R.id.kG)
    public TextView sendCodeButton;

    @Override
    public int getLayoutRes() {
        return R.layout.Q1;
    }

    @Override
    public String getFragmentName() {
        return "ForgotPwdFragment";
    }

    @Override
    public void onResult(int tag, String obj) {
        if (1 == tag) {
            // The activity is finished before AccountManager is notified with false and an empty
            // message.
            activity.finish();
            AccountManager.getInstance().notifyResult(false, "");
        } else {
            // Any tag other than 1 is treated as a failure whose obj is the message to show.
            ToastHelper.getInstance().show(obj);
        }
    }

    @ViewClick(R.id.kG)
    public void onSendCodeClick(View view) {
        String phone = phoneInput.getPhone();
        if (!InputValidator.getInstance().checkPhone(phoneInput, phone)) return;
        presenter.sendCode(phone, 1);
    }

    @ViewClick(2131296934)
    public void onResetPasswordClick(View view) {
        String phone = phoneInput.getPhone();
        String password = passwordInput.getText().toString().trim();
        String code = confirmInput.getText().toString().trim();
        if (!InputValidator.getInstance().checkPhone(phoneInput, phone)) return;
        // Checks run phone, then code, then password, so only the first failing field is reported
        // and no request is sent.
        if (!InputValidator.getInstance().checkNotEmpty(confirmInput)) return;
        if (!InputValidator.getInstance().checkPassword(passwordInput)) return;
        // The keyboard is hidden only after every check passes, just before the request.
        InputMethodHelper.getInstance().hideKeyboard(activity);
        presenter.resetPassword(phone, password, code);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The presenter is given the send-code button during view setup, before any tap can reach
        // onSendCodeClick.
        presenter.setupSendCodeButton(sendCodeButton);
        TagState.getInstance().setTint(phoneInput, LibApplication.instance.getResources().getColor(R.color.Q1));
        TagState.getInstance().setTint(confirmInput, LibApplication.instance.getResources().getColor(R.color.Q1));
        TagState.getInstance().setTint(passwordInput, LibApplication.instance.getResources().getColor(R.color.Q1));
    }

}
