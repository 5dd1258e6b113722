/*
 * Lets a user who signed in through an outside platform bind a phone number to that account.
 * initView reads the login bean, invite code and request code from the fragment arguments. If no
 * login bean was passed, it closes the screen at once. The send-code button checks the phone and
 * asks the presenter for a code. The bind button checks phone and code, then passes them to the
 * presenter together with the platform and openId from the login bean. A successful login reports
 * the stored request code through ResultNotifier and finishes the activity.
 */
package cn.jaldenex.fragment.login;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import common.util.helper.TagState;
import common.util.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.fragment.base.MenuFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.PhoneInputView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.module.manager.user.AccountManager;
import app.module.manager.user.ResultNotifier;
import app.module.manager.navigation.WebPageLauncher;
import app.module.manager.tools.InputValidator;
import app.module.view.callback.PhoneLoginCallback;
import app.module.presenter.login.BindPhonePresenter;

public class BindPhoneFragment extends MenuFragment<BindPhonePresenter> implements PhoneLoginCallback {

    /**
     * Set from the "invite_code" argument in initView and passed unchanged to the presenter on
     * bind.
     */
    public String inviteCode;
    public UserLoginBean loginBean;
    /**
     * Read from the "request_code" argument and echoed back to ResultNotifier on success.
     */
    public int requestCode;

    @FindView(R.id.Ik)
    public PhoneInputView phoneInput;

    @FindView(R.id.jG)
    public EditText codeInput;

    @FindView(R.id.kG)
    public TextView sendCodeButton;

    @FindView(R.id.mP)
    public TextView agreementText;

    @Override
    public int getLayoutRes() {
        return R.layout.E1;
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onNavigationClick() {
        // Runs the login-state reset in handleBackPressed before the base class handles the tap,
        // so the toolbar back button and the back key update state the same way.
        handleBackPressed();
        super.onNavigationClick();
    }

    @Override
    public String getFragmentName() {
        return "BindPhoneFragment";
    }

    @Override
    public void onError(EntityResponseBean responseBean) {

    }

    @Override
    public void onLoginSuccess(UserLoginBean loginBean) {
        // Reports before finishing, using the request code from the arguments, which is 0 when the
        // arguments had no "request_code" entry.
        ResultNotifier.getInstance().notifySuccess(requestCode);
        activity.finish();
    }

    @ViewClick(R.id.kG)
    public void onSendCodeClick(View view) {
        String phone = phoneInput.getPhone();

        if (!InputValidator.getInstance().checkPhone(phoneInput, phone)) return;

        codeInput.requestFocus();
        // Passes 2 as the second argument, where the register, reset-password and login screens
        // pass 1.
        presenter.sendCode(phone, 2);
    }

    @ViewClick(R.id.Hb)
    public void onBindClick() {
        String phone = phoneInput.getPhone();
        String code = codeInput.getText().toString().trim();
        if (!InputValidator.getInstance().checkPhone(phoneInput, phone)) return;
        if (!InputValidator.getInstance().checkNotEmpty(codeInput)) return;
        // loginBean is non-null here only because initView finishes the activity when it is
        // missing. The checks stop at the first failing field, phone before code.
        presenter.bindPhone(phone, code, loginBean.platform, loginBean.openId, inviteCode);
    }

    @Override
    public void onMessage(String title, String enterText, String cancelText) {

    }

    @Override
    public void initView(View view) {
        super.initView(view);

        loginBean = getArguments().getParcelable("data");
        inviteCode = getArguments().getString("invite_code");
        requestCode = getArguments().getInt("request_code");

        // Without the login bean there is no platform or openId to bind, so the screen shows a
        // toast and finishes before any view setup runs.
        if (loginBean == null) {
            ToastHelper.getInstance().show("获取授权信息失败！");
            activity.finish();
            return;
        }

        presenter.setupSendCodeButton(sendCodeButton);

        TagState.getInstance().setTint(phoneInput, LibApplication.instance.getResources().getColor(R.color.Q1));
        TagState.getInstance().setTint(codeInput, LibApplication.instance.getResources().getColor(R.color.Q1));
        // LinkMovementMethod is what lets taps on the ClickableSpan reach its onClick.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(buildAgreementText());
    }

    private SpannableString buildAgreementText() {
        // The title string must have at least six characters, because with a shorter one the span
        // start 6 would pass the end and setSpan throws. For example, a 20-character title gets
        // the link and colour on indices 6 to 19.
        String agreementTitle = LibApplication.instance.getString(R.string.uj);
        SpannableString spannableString = new SpannableString(agreementTitle);
        // The link covers everything after the first six characters
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebPageLauncher.openWebPage(activity, "http://resource.example/h5/htmls/service.html", LibApplication.instance.getString(R.string.Gf));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Clears the underline that ClickableSpan draws by default; the colour comes from
                // the separate ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        }, 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public boolean handleBackPressed() {
        // Stores 1 when an account is already logged in and 0 otherwise, then lets the base class
        // decide whether the back press was consumed.
        AccountManager.getInstance().setLoginState(AccountManager.getInstance().isLoggedIn() ? 1 : 0);
        return super.handleBackPressed();
    }

    @Override
    public void onRetry() {

    }

}
