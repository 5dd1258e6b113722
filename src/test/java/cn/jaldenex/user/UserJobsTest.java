package cn.jaldenex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dialog.MessageDialog3;
import app.navigation.ActivityLauncher;
import app.navigation.LoginNavigator;
import app.prefs.CommonPreferences;
import app.pay.huawei.UserManager;
import case_.try_.while_.login.ForgotPwdFragment;
import case_.try_.while_.login.LoginFragment;
import case_.try_.while_.login.OauthLoginFragment;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.bean.user.LoginConfigBean;
import stub.server.StubServer;

/** User part: sign-in, account, real-name, VIP, gifts and messages, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserJobsTest {

    private static final String PHONE = "13900000077";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh process: the session is read again from the (new) application's preferences.
        UserManager.instance = null;
        server = PhoneHost.start();
        // The user has been through the first-run privacy dialog.
        CommonPreferences.getInstance().setPrivacyInitialized();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a navigator call from the application and sets up the page host it starts. */
    static Activity open(Runnable navigatorCall) throws Exception {
        navigatorCall.run();
        return host(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Sets up the page host for an intent the app started. */
    static Activity host(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(host, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The text of the last toast the app showed (its own toast view). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    static <T> T page(Activity activity) {
        @SuppressWarnings("unchecked")
        T page = (T) ((BaseActivity) activity).fragment;
        return page;
    }

    /** Logs in through the SMS login page, as a user does; returns the page's host. */
    Activity smsLogin(String code) throws Exception {
        Activity activity = open(() -> LoginNavigator.openLoginConfig(RuntimeEnvironment.getApplication(),
                new LoginConfigBean.Builder().isAgreePolicy(true).build()));
        LoginFragment login = page(activity);
        login.agreeCheckBox.setChecked(true);
        login.phoneInput.setText(PHONE);
        CharSequence label = login.sendCodeText.getText();
        String sent = server.routes.smsCode(PHONE);
        login.sendCodeText.performClick();
        waitFor(() -> server.routes.smsCode(PHONE) != null && !server.routes.smsCode(PHONE).equals(sent));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(label.toString(), login.sendCodeText.getText().toString());
        login.passwordInput.setText(code != null ? code : server.routes.smsCode(PHONE));
        login.getView().findViewById(R.id.lm).performClick();
        return activity;
    }

    @Test
    public void smsLoginSavesTheSessionAndAWrongCodeShowsTheServersMessage() throws Exception {
        Activity wrong = smsLogin("999999");
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(wrong.isFinishing());

        Activity right = smsLogin(null);
        waitFor(right::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(PHONE, UserManager.getInstance().getLoginInfoInstance().userPhone);
        assertTrue(right.isFinishing());
    }

    @Test
    public void loginGateOpensTheChooserWhoseButtonsNeedTheAgreementAndCarryTheInviteCode() throws Exception {
        Activity host = open(() -> assertFalse(UserManager.getInstance().checkLogin("", false)));
        OauthLoginFragment chooser = page(host);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(chooser.mLoadingDialog, dialog);
        ((EditText) dialog.findViewById(R.id.Y9)).setText(" INV42 ");
        // One-key login with the agreement unticked: the notice asks first.
        dialog.findViewById(R.id.Ys).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof MessageDialog3);
        notice.findViewById(R.id.o8).performClick();
        assertTrue(((CheckBox) dialog.findViewById(R.id.P3)).isChecked());
        // No SIM here: the SMS page opens with the agreement and the invite code, the chooser closes.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginFragment.class.getName(), next.getStringExtra(ActivityLauncher.KEY_CLASS));
        LoginConfigBean config = next.getParcelableExtra("data_config");
        assertTrue(config.mIsAgreePolicy);
        assertEquals("INV42", config.mInviteCode);
        assertTrue(host.isFinishing());
    }

    @Test
    public void qqAndHuaweiSignInFromTheLoginPageEndWhereTheCancelledAnswerIsHandled() throws Exception {
        Activity host = open(() -> LoginNavigator.openLoginConfig(RuntimeEnvironment.getApplication(),
                new LoginConfigBean.Builder().isAgreePolicy(true).build()));
        LoginFragment login = page(host);
        login.agreeCheckBox.setChecked(true);
        // The WeChat-marked button starts the QQ route; QQ is installed, and its SDK answers cancelled.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(host.getPackageManager()).installPackage(qq);
        login.getView().findViewById(R.id.gv).performClick();
        waitFor(() -> host.getString(R.string.Rq).equals(toast()));
        assertEquals(host.getString(R.string.Rq), toast());

        // Huawei: silent sign-in fails, the account page is asked for, and it answers cancelled.
        login.getView().findViewById(R.id.fv).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("com.huawei.hms.account.signIn", signIn.intent.getAction());
        shadowOf(host).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(host.getString(R.string.eq), toast());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void resetPasswordFromTheLoginPagesHelpLinkStoresTheNewPassword() throws Exception {
        Activity login = open(() -> LoginNavigator.openLoginConfig(RuntimeEnvironment.getApplication(), null));
        login.findViewById(R.id.mm).performClick();
        Activity host = host(shadowOf(login).getNextStartedActivity());
        ForgotPwdFragment reset = page(host);
        reset.phoneInput.setText("13800000001");
        reset.tipText.performClick();
        waitFor(() -> server.routes.smsCode("13800000001") != null);
        reset.passwordInput.setText(server.routes.smsCode("13800000001"));
        reset.codeInput.setText("newpass1");
        host.findViewById(R.id.Vc).performClick();
        waitFor(host::isFinishing);
        assertTrue(host.isFinishing());
        assertEquals("newpass1", server.store.byId("users", "1").getString("password"));
    }
}
