/*
 * Password login screen that also offers SMS, third-party and one-key login through the presenter.
 * A checkbox listener keeps agreedPolicy in step, and each login action checks that flag first,
 * showing a toast and stopping when it is false. Sending a code validates the phone, then blocks
 * further sends for five seconds through the submitting flag. On success, a LoginConfigBean is
 * built from the invite-code field, and the activity closes only if the presenter accepts the
 * result. Activity results are forwarded to QqLoginManager and HuaweiUtils.
 */
package case_.try_.while_.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.common.view.user.LoginCallback;
import app.ui.page.MenuFragment;
import app.pay.huawei.HuaweiUtils;
import app.pay.huawei.QqLoginManager;
import app.pay.huawei.UserManager;
import app.message.ConfigManager;
import app.message.FormValidator;
import app.navigation.LoginNavigator;
import app.navigation.WebPageNavigator;
import login.page.LoginPage;
import app.span.link.AgreementSpan;
import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.InviteCodeInputView;
import cn.jaldenex.widget.input.PhoneInputView;
import cn.jaldenex.widget.text.LoginPublicPlatformItemView;
import app.util.AppLogger;
import app.util.InputMethodHelper;
import app.util.ToastUtils;
import app.util.ViewTintHelper;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * @说明 登陆页面
 **/

public class LoginFragment extends MenuFragment<LoginPage> implements LoginCallback {

    @FindView(R.id.om)
    public PhoneInputView phoneInput;
    @FindView(R.id.Hv)
    public EditText passwordInput;
    @FindView(R.id.Iv)
    public TextView sendCodeText;
    @FindView(R.id.nm)
    public InviteCodeInputView inviteCodeInput;
    @FindView(R.id.P3)
    public CheckBox agreeCheckBox;
    @FindView(R.id.rL)
    public TextView policyText;
    @FindView(R.id.fv)
    public LoginPublicPlatformItemView platformLoginItem;

    /**
     * Mirrors the checkbox and starts false, so every guarded action is refused until the box is
     * ticked.
     */
    public boolean agreedPolicy;

    @Override
    public int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public String getPageName() {
        return "LoginFragment";
    }

    @Override
    public int getMenuRes() {
        return -1;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        // The send-code view also serves as the presenter's countdown view. It is bound before any
        // click can arrive.
        presenter.bindCountdownView(sendCodeText);
        ViewTintHelper.getInstance().addColorResetWatcher(phoneInput, LibApplication.instance.getResources().getColor(R.color.j2));
        ViewTintHelper.getInstance().addColorResetWatcher(passwordInput, LibApplication.instance.getResources().getColor(R.color.j2));
        // LinkMovementMethod is needed for clickable spans in the policy text to respond to taps.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setText(AgreementSpan.buildAgreementText(mActivity));
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                agreedPolicy = isChecked;
            }
        });
        // The platform login item's visibility is left as the layout sets it unless this config
        // flag is on. This code never hides it.
        if (ConfigManager.getInstance().isHuaweiChannelPaymentOn()) {
            platformLoginItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Reports mode 1 when a user is logged in and 0 otherwise, before the parent's back
        // handling runs.
        UserManager.getInstance().onModeChanged(UserManager.getInstance().isLogin() ? 1 : 0);
        return super.handleBackPressed();
    }

    @Override
    public void onBackClicked() {
        // Reports the mode change through handleBackPressed, then runs the parent's back-click
        // behavior.
        handleBackPressed();
        super.onBackClicked();
    }

    // 将第一个和最后一个《》之间的文字设为可点击的协议链接
    private SpannableString buildAgreementSpan(String text) {
        // For "读《A》和《B》", start is 1 and end is 3 + 1 = 4, so the first span covers 《A》 with the
        // closing mark included.
        int start = text.indexOf("《");
        int end = text.indexOf("》") + 1;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebPageNavigator.openUrl(mActivity,
                        "http://resource.gamebox.example/h5/htmls/service.html",
                        LibApplication.instance.getString(R.string.Xj));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Turns off the default link underline. The link color comes from the separate
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // In the same example, lastStart is 5 and lastEnd is 8, so the second span covers 《B》. The
        // check lastStart > 0 rules out a 《 at index 0.
        int lastStart = text.lastIndexOf("《");
        int lastEnd = text.lastIndexOf("》") + 1;
        if (lastStart > 0) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebPageNavigator.openUrl(mActivity,
                            "http://resource.gamebox.example/h5/htmls/private.html",
                            LibApplication.instance.getString(R.string.Sj));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Shows the toast only when the policy is refused, then returns the flag unchanged.
     */
    private boolean checkAgreedPolicy() {
        if (!agreedPolicy) {
            ToastUtils.getInstance().showLongImmediate("请同意用户协议及隐私政策");
        }
        return agreedPolicy;
    }

    /**
     * Lock for onSendCodeClick. It is set true when a code is sent and cleared by a delayed post
     * 5000 ms later.
     */
    public boolean submitting = false;

    @ViewClick({R.id.Iv})
    public void onSendCodeClick(View v) {
        // The policy check comes before the lock, so a refused click does not start the
        // five-second wait.
        if (!agreedPolicy) {
            ToastUtils.getInstance().showLongImmediate("请先阅读并同意隐私协议");
            return;
        }

        if (!submitting) {
            String phone = phoneInput.getPhoneNumber();
            // A validation failure returns before submitting is set, so the user can correct the
            // phone and retry at once.
            if (!FormValidator.getInstance().validateIdCard(phoneInput, phone)) return;
            submitting = true;

            AppLogger.logDebugTag("click" + System.currentTimeMillis());
            passwordInput.requestFocus();
            presenter.sendSmsCode(phone, 1);

            // The lock is released 5000 ms later whatever the request's outcome. Until then,
            // repeated clicks do nothing.
            v.postDelayed(() -> submitting = false, 5000);
        }
    }

    @ViewClick({R.id.mm})
    public void onBackClick(View v) {
        // Opens the login help page.
        LoginNavigator.openLoginHelp(mActivity);
    }

    @ViewClick({R.id.lm})
    public void onLoginClick(View v) {
        if (!checkAgreedPolicy()) return;

        String phone = phoneInput.getPhoneNumber();
        String password = passwordInput.getText().toString().trim();
        String inviteCode = inviteCodeInput.getText().toString().trim();

        if (!FormValidator.getInstance().validateIdCard(phoneInput, phone)) return;
        // Only phone and password are validated. The invite code goes to the presenter as typed,
        // and may be empty.
        if (!FormValidator.getInstance().validateExactLength6(passwordInput)) return;

        InputMethodHelper.getInstance().hideKeyboard(mActivity);
        presenter.loginByPassword(phone, password, inviteCode);
    }

    @ViewClick({R.id.fv})
    public void onQuickLoginClick(View v) {
        if (!checkAgreedPolicy()) return;

        // Bound to fv, the same view as platformLoginItem. It starts the SMS login flow.
        presenter.startSmsLogin();
    }

    @ViewClick({R.id.gv})
    public void onWeChatLoginClick(View v) {
        if (!checkAgreedPolicy()) return;
        // The gv click starts the third-party flow. The iv click below starts the one-key flow.
        presenter.startThirdPartyLogin();
    }

    @ViewClick({R.id.iv})
    public void onQqLoginClick(View v) {
        if (!checkAgreedPolicy()) return;
        presenter.startOneKeyLogin();
    }

    @Override
    public void onNotLoggedIn() {

    }

    @Override
    public void onSignInToken(String token, String refreshToken, String nickname) {

    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onLoginSuccess(UserLoginBean userLoginBean) {
        // Reads the invite-code field again at success time, so an edit made after tapping login
        // changes the value passed on.
        String inviteCode = inviteCodeInput.getText().toString().trim();
        LoginConfigBean configBean = new LoginConfigBean.Builder()
                .inviteCode(inviteCode)
                .build();

        // When handleLoginResult returns false, the activity stays open.
        if (presenter.handleLoginResult(configBean, userLoginBean)) {
            mActivity.finish();
        }
    }

    @Override
    public void onRequestError(EntityResponseBean entityResponseBean) {
    }

    /*******************Activity Result****************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both handlers, whatever the requestCode.
        QqLoginManager.getInstance().handleLoginResult(data);
        HuaweiUtils.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

}
