/*
 * Main login screen offering phone login with an SMS code and QQ, WeChat and Weibo sign-in, all
 * gated on the agreement checkbox. The checkbox listener copies its state into the agreed field.
 * The send-code handler and checkAgreed read that field before doing anything. Results from
 * third-party login activities come back through onActivityResult and are forwarded to LoginUtils
 * and ThirdPartyLoginHelper. When the presenter reports a login, onLoginSuccess packs the typed
 * invite code into a LoginConfigBean. It finishes the activity only if the presenter's handleLogin
 * accepts it. Going back resets the stored login state from whether an account is logged in.
 */
package cn.jaldenex.fragment.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import common.util.helper.DebugLog;
import common.util.helper.InputMethodHelper;
import common.util.helper.TagState;
import common.util.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.fragment.base.MenuFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.InviteCodeInputView;
import cn.jaldenex.widget.input.PhoneInputView;
import cn.jaldenex.widget.text.LoginPublicPlatformItemView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.module.manager.user.AccountManager;
import app.module.manager.user.LoginUtils;
import app.module.manager.user.ThirdPartyLoginHelper;
import app.module.manager.navigation.LoginNavigator;
import app.module.manager.navigation.WebPageLauncher;
import app.module.manager.tools.AppConfig;
import app.module.manager.tools.InputValidator;
import app.module.text.span.AgreementTextBuilder;
import app.module.view.callback.PhoneLoginCallback;
import app.module.presenter.login.LoginPresenter;

public class LoginFragment extends MenuFragment<LoginPresenter> implements PhoneLoginCallback {

    /**
     * Set when a code request is sent and cleared five seconds later by a delayed runnable, so
     * repeated taps in that window send nothing.
     */
    public boolean submitting = false;
    /**
     * Copy of the agreement checkbox state, updated by the listener set in initView. It starts
     * false, so every gated action is refused until the box is ticked.
     */
    public boolean agreed = false;

    @FindView(R.id.IF)
    public LoginPublicPlatformItemView platformItem;

    @FindView(R.id.Ik)
    public PhoneInputView phoneInput;

    @FindView(R.id.jG)
    public EditText codeInput;

    @FindView(R.id.Z1)
    public CheckBox agreementCheckBox;

    @FindView(R.id.kG)
    public TextView sendCodeButton;

    @FindView(R.id.Hk)
    public InviteCodeInputView inviteCodeInput;

    @FindView(R.id.xQ)
    public TextView agreementText;

    @Override
    public int getLayoutRes() {
        return R.layout.i5;
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onNavigationClick() {
        handleBackPressed();
        super.onNavigationClick();
    }

    @Override
    public int getMenuResId() {
        return -1;
    }

    @Override
    public String getFragmentName() {
        return "LoginFragment";
    }

    @Override
    public void onError(EntityResponseBean responseBean) {

    }

    @Override
    public void onLoginSuccess(UserLoginBean loginBean) {

        // The invite code is read when the presenter answers, so it reflects the field at that
        // moment, not at the time of the tap.
        String inviteCode = inviteCodeInput.getText().toString().trim();
        LoginConfigBean configBean = new LoginConfigBean.Builder()
                .inviteCode(inviteCode)
                .build();
        // The activity stays open when handleLogin returns false.
        if (presenter.handleLogin(configBean, loginBean)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to both helpers without filtering on requestCode or
        // resultCode.
        LoginUtils.getInstance().handleResult(data);
        ThirdPartyLoginHelper.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @ViewClick(R.id.kG)
    public void onLoginClick(View view) {

        // This check uses its own toast text instead of checkAgreed. It runs before the submitting
        // guard, so a refused tap does not start the five-second lock.
        if (!agreed) {
            ToastHelper.getInstance().show("请先阅读并同意隐私协议");
            return;
        }
        if (!submitting) {

            String phone = phoneInput.getPhone();
            // An invalid phone returns before submitting is set, so the user can correct it and
            // tap again at once.
            if (!InputValidator.getInstance().checkPhone(phoneInput, phone)) return;

            submitting = true;

            DebugLog.log("click" + System.currentTimeMillis());

            codeInput.requestFocus();
            // Passes 1 as the second argument, the same value the register and reset-password
            // screens use.
            presenter.sendCode(phone, 1);

            // Ignore further taps for five seconds
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // View.postDelayed runs this on the main thread, the same thread as the click
                    // handler, so the flag needs no locking.
                    submitting = false;
                }
            }, 5000);
        }
    }

    @ViewClick(R.id.Og)
    public void onCustomerServiceClick(View view) {
        LoginNavigator.openCustomerService(activity);
    }

    @ViewClick(2131298510)
    public void onQqLoginClick(View view) {
        // Each third-party button only checks agreement; the platform flow itself is started by
        // the presenter.
        if (!checkAgreed()) return;
        presenter.qqLogin();
    }

    @ViewClick(2131298511)
    public void onWechatLoginClick(View view) {
        if (!checkAgreed()) return;
        presenter.wechatLogin();
    }

    @ViewClick(2131298513)
    public void onWeiboLoginClick(View view) {
        if (!checkAgreed()) return;
        presenter.weiboLogin();
    }

    @ViewClick(R.id.Hb)
    public void onPhoneLoginClick(View view) {
        // Agreement is checked before any field is read, then phone and code are checked. The
        // invite code is not checked and may be empty.
        if (!checkAgreed()) return;
        String phone = phoneInput.getPhone();
        String code = codeInput.getText().toString().trim();
        String inviteInput = inviteCodeInput.getText().toString().trim();
        if (!InputValidator.getInstance().checkPhone(phoneInput, phone)) return;
        if (!InputValidator.getInstance().checkNotEmpty(codeInput)) return;
        // The keyboard is hidden only once all checks pass, just before the request.
        InputMethodHelper.getInstance().hideKeyboard(activity);
        presenter.phoneLogin(phone, code, inviteInput);
    }

    @Override
    public void onMessage(String title, String enterText, String cancelText) {

    }

    @Override
    public void initView(View view) {
        super.initView(view);

        presenter.setupSendCodeButton(sendCodeButton);

        TagState.getInstance().setTint(phoneInput, LibApplication.instance.getResources().getColor(R.color.Q1));
        TagState.getInstance().setTint(codeInput, LibApplication.instance.getResources().getColor(R.color.Q1));
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement text comes from AgreementTextBuilder. LinkMovementMethod, set on the line
        // before, lets its links receive taps.
        agreementText.setText(AgreementTextBuilder.build(activity));
        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;
            }
        });

        // The platform item is only ever made visible here. When the config says no, it keeps
        // whatever visibility the layout gives it.
        if (AppConfig.getInstance().shouldShowPlatformLogin()) {
            platformItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when the box is ticked. Otherwise it shows a toast and returns false so the
     * caller stops.
     */
    private boolean checkAgreed() {
        if (!agreed) {
            ToastHelper.getInstance().show("请同意用户协议及隐私政策");
            return false;
        }
        return true;
    }

    private SpannableString buildAgreementText(String title) {
        int serviceStart = title.indexOf("《");
        int serviceEnd = title.indexOf("》");
        SpannableString spannableString = new SpannableString(title);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebPageLauncher.openWebPage(activity, "http://resource.example/h5/htmls/service.html", LibApplication.instance.getString(R.string.Gf));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, serviceStart, serviceEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), serviceStart, serviceEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int policyStart = title.lastIndexOf("《");
        int policyEnd = title.lastIndexOf("》");

        if (policyStart > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebPageLauncher.openWebPage(activity, "http://resource.example/h5/htmls/private.html", LibApplication.instance.getString(R.string.Bf));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, policyStart, policyEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), policyStart, policyEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public boolean handleBackPressed() {
        // Stores 1 when logged in and 0 otherwise, before the base class handles the back press.
        AccountManager.getInstance().setLoginState(AccountManager.getInstance().isLoggedIn() ? 1 : 0);
        return super.handleBackPressed();
    }

    @Override
    public void onRetry() {

    }

}
