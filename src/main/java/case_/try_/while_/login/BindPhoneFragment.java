/*
 * Binds a phone number to a third-party sign-in whose user data arrives in the fragment arguments.
 * Setup reads that data and tints the inputs, and it finishes the activity when the user data is
 * missing. The header view doubles as the send-code button and the countdown display. Submitting
 * sends the phone, the SMS code, the bean's platform and openId, and the invite code to the
 * presenter for login. Success reports requestCode to ListenerHub and closes the activity.
 */
package case_.try_.while_.login;

import android.content.res.Resources;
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

import app.message.FormValidator;
import app.navigation.WebPageNavigator;
import app.pay.huawei.ListenerHub;
import app.pay.huawei.UserManager;

import app.ui.page.MenuFragment;
import app.common.view.user.LoginCallback;
import login.page.AccountLoginActivity;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.PhoneInputView;

import app.util.ViewTintHelper;
import app.util.ToastUtils;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class BindPhoneFragment extends MenuFragment<AccountLoginActivity> implements LoginCallback {

    @FindView(R.id.om)
    public PhoneInputView phoneInput;
    @FindView(R.id.Hv)
    public EditText codeInput;
    @FindView(R.id.Iv)
    public TextView headerText;
    @FindView(R.id.hK)
    public TextView mAgreementText;

    /**
     * Parcelable from the "data" argument; every later step relies on it being non-null.
     */
    public UserLoginBean userBean;
    public String inviteCode;
    /**
     * Read with getInt, so it is 0 when the caller did not supply "request_code".
     */
    public int requestCode;

    @Override
    public String getPageName() {
        return "BindPhoneFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.w2;
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // getArguments() must be non-null here, since all three reads dereference it.
        userBean = (UserLoginBean) getArguments().getParcelable("data");
        inviteCode = getArguments().getString("invite_code");
        requestCode = getArguments().getInt("request_code");
        // Returning early skips the countdown binding and tinting, so nothing below runs against a
        // missing bean.
        if (userBean == null) {
            ToastUtils.getInstance().showLongImmediate("获取授权信息失败！");
            activity.finish();
            return;
        }
        // headerText is also the R.id.Iv click target, so the send-code button shows the
        // countdown.
        presenter.bindCountdownView(headerText);

        Resources resources = LibApplication.instance.getResources();
        int id = R.color.j2;
        int color = resources.getColor(id);
        ViewTintHelper.getInstance().addColorResetWatcher(phoneInput, color);
        // Both inputs get the same j2 colour; the resource is simply fetched a second time.
        ViewTintHelper.getInstance().addColorResetWatcher(codeInput, LibApplication.instance.getResources().getColor(id));
        // LinkMovementMethod is needed or the ClickableSpan below never receives taps.
        mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementText.setText(buildAgreementText());
    }

    private SpannableString buildAgreementText() {
        SpannableString agreementStr = new SpannableString(LibApplication.instance.getString(R.string.In));
        agreementStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebPageNavigator.openUrl(activity, "http://resource.appsite.example/h5/htmls/service.html",
                        LibApplication.instance.getString(R.string.Xj));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, 6, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementStr.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), 6, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return agreementStr;
    }

    @Override
    public boolean handleBackPressed() {
        // Mode 1 when logged in, 0 otherwise, reported before the default back handling runs.
        UserManager.getInstance().onModeChanged(UserManager.getInstance().isLogin() ? 1 : 0);
        return super.handleBackPressed();
    }

    @Override
    public void onNotLoggedIn() {

    }

    @ViewClick(R.id.Iv)
    public void onSendCodeClick(View view) {
        String phone = phoneInput.getPhoneNumber();
        // The phone must pass validateIdCard, or no SMS is requested.
        if (!FormValidator.getInstance().validateIdCard(phoneInput, phone)) {
            return;
        }

        codeInput.requestFocus();
        // The 2 is passed through unchanged as the SMS request type.
        presenter.sendSmsCode(phone, 2);
    }

    @ViewClick(R.id.ur)
    public void onSubmitClick() {
        String phone = phoneInput.getPhoneNumber();
        String code = codeInput.getText().toString().trim();
        if (!FormValidator.getInstance().validateIdCard(phoneInput, phone)) {
            return;
        }

        // This check receives the field itself, not the trimmed string read above.
        if (!FormValidator.getInstance().validateExactLength6(codeInput)) {
            return;
        }

        // platform and openId come from the bean checked in onContentViewCreated.
        presenter.loginWithThirdParty(phone, code, userBean.platform, userBean.openId, inviteCode);
    }

    @Override
    public void onBackClicked() {
        // Back-button taps also report the login mode, not just system back presses.
        handleBackPressed();
        super.onBackClicked();
    }

    @Override
    public void onLoginSuccess(UserLoginBean loginBean) {
        // requestCode goes out before finish so listeners learn which flow completed.
        ListenerHub.getInstance().onIndexChanged(requestCode);
        activity.finish();
    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInToken(String channel, String token, String openId) {

    }

    @Override
    public void onRequestError(EntityResponseBean entityBean) {

    }
}
