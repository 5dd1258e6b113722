package cn.jaldenex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.time.Duration;
import static cn.jaldenex.StartTest.waitFor;

import app.dialog.AccountCancelDialog;
import app.dialog.DiscountCouponsDialog;
import app.dialog.InvitationDialog;
import app.dialog.MessageDialog3;
import app.message.OrderInfoCache;
import case_.try_.final_.dialogs.ConfirmDialog;
import case_.try_.final_.dialogs.QuantityDialog;
import app.navigation.ActivityLauncher;
import app.navigation.LoginNavigator;
import app.navigation.MainActivityNavigator;
import app.message.SchemeNavigator;
import app.emoji.GiftItemManager;
import app.navigation.WebPageNavigator;
import app.home.binding.AuthenticationFragment;
import app.home.binding.UserMsgFragment;
import app.home.binding.WebPayFragment;
import cn.jaldenex.js.WxPayJs;
import app.prefs.CommonPreferences;
import app.message.ConfigManager;
import app.pay.huawei.UserManager;
import app.game.list2.ManagerFragment;
import app.ui.user2.GameCollectFragment;
import app.ui.user2.GiftFragment;
import app.ui.user2.UserGamePagerFragment;
import app.ui.user2.VipPageFragment;
import app.ui.user2.UserInfoEditFragment;
import app.ui.user2.UserInfoFragment;
import app.ui.user2.UserScoreFragment;
import case_.try_.while_.welfare.ConsumptionDetailFragment;
import case_.try_.while_.welfare.WelfareFragment;
import cn.jaldenex.bean.gift.GiftItemBean;
import app.navigation.MiscNavigator;
import case_.try_.throws_.mine.MinePage;
import case_.try_.while_.login.BindPhoneFragment;
import case_.try_.while_.login.ForgotPwdFragment;
import case_.try_.while_.login.RegisterFragment;
import cn.jaldenex.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import case_.try_.while_.welfare.GiftInfoDetailFragment;
import case_.try_.while_.login.LoginFragment;
import case_.try_.while_.login.OauthLoginFragment;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.js.CCWebViewJs;
import main.MainFragment;
import app.message.fragment.MsgPagerFragment;
import app.message.fragment.SystemMsgFragment;
import cn.jaldenex.community.CommunityJobsTest;
import cn.jaldenex.receiver.PushReceiver;
import cn.jaldenex.services.UploadFileService;
import stub.server.StubServer;

/** User part: sign-in, account, real-name, VIP, gifts and messages, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserJobsTest {

    private static final String PHONE = "13900000077";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
        // The user has been through the first-run privacy dialog.
        CommonPreferences.getInstance().setPrivacyInitialized();
    }

    @After
    public void stopServer() {
        server.stop();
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

    /** Opens the SMS login page with its agreement ticked; returns the page's host. */
    public static Activity loginPage() throws Exception {
        Activity host = open(() -> LoginNavigator.openLoginConfig(RuntimeEnvironment.getApplication(),
                new LoginConfigBean.Builder().isAgreePolicy(true).build()));
        ((LoginFragment) page(host)).agreeCheckBox.setChecked(true);
        return host;
    }

    /** Logs in through the SMS login page, as a user does; returns the page's host. */
    Activity smsLogin(String code) throws Exception {
        return smsLogin(PHONE, code);
    }

    Activity smsLogin(String phone, String code) throws Exception {
        Activity activity = loginPage();
        LoginFragment login = page(activity);
        login.phoneInput.setText(phone);
        CharSequence label = login.sendCodeText.getText();
        String sent = server.routes.smsCode(phone);
        login.sendCodeText.performClick();
        // The code is stored, and its reply (a toast) is in before the login is sent.
        waitFor(() -> server.routes.smsCode(phone) != null && !server.routes.smsCode(phone).equals(sent)
                && activity.getString(R.string.nr).equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(label.toString(), login.sendCodeText.getText().toString());
        login.passwordInput.setText(code != null ? code : server.routes.smsCode(phone));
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
        // With the agreement ticked, the WeChat button runs the WeChat route; WeChat is not installed here.
        CheckBox agree = dialog.findViewById(R.id.P3);
        agree.setChecked(true);
        dialog.findViewById(R.id.at).performClick();
        assertEquals(host.getString(R.string.Ir), toast());
        agree.setChecked(false);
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
        Activity host = loginPage();
        LoginFragment login = page(host);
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
    public void weChatSignInWithoutAPhoneOpensPhoneBindingWhichLinksTheNumber() throws Exception {
        Activity host = loginPage();
        LoginFragment login = page(host);
        waitFor(() -> ConfigManager.getInstance().isThirdLoginBindPhoneOn());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.getPackageManager()).installPackage(weChat);
        // The QQ-marked button starts the WeChat route; WeChat answers with its auth code.
        login.getView().findViewById(R.id.iv).performClick();
        Intent reply = new Intent(host, WXEntryActivity.class);
        reply.putExtra(WXAPIFactory.EXTRA_TYPE, SendAuth.TYPE);
        reply.putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0);
        reply.putExtra(WXAPIFactory.EXTRA_AUTH_CODE, "wx42");
        Robolectric.buildActivity(WXEntryActivity.class, reply).create();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null
                && BindPhoneFragment.class.getName().equals(app.peekNextStartedActivity().getStringExtra(ActivityLauncher.KEY_CLASS)));
        Activity bindHost = host(app.getNextStartedActivity());
        BindPhoneFragment bind = page(bindHost);
        bind.phoneInput.setText("13900000088");
        bind.headerText.performClick();
        waitFor(() -> server.routes.smsCode("13900000088") != null);
        bind.codeInput.setText(server.routes.smsCode("13900000088"));
        bindHost.findViewById(R.id.lm).performClick();
        waitFor(bindHost::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(UserManager.getInstance().isBindPhone());
        assertEquals("13900000088", server.store.first("users", u -> "wx-wx42".equals(u.getString("openId"))).getString("phone"));
    }

    @Test
    public void registerPageCreatesTheAccountWithTheSmsCode() throws Exception {
        // Nothing in the app opens the register page: its navigator is called as the app would.
        Activity host = open(() -> LoginNavigator.openRegisterPage(RuntimeEnvironment.getApplication()));
        RegisterFragment register = page(host);
        register.phoneInput.setText("13900000099");
        register.agreementText.performClick();
        waitFor(() -> server.routes.smsCode("13900000099") != null);
        register.passwordInput.setText(server.routes.smsCode("13900000099"));
        register.codeInput.setText("secret9");
        host.findViewById(R.id.Vc).performClick();
        waitFor(host::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("secret9", server.store.first("users", u -> "13900000099".equals(u.getString("phone"))).getString("password"));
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

    @Test
    public void loginGateHoldsTheActionUntilLoginAndAStaleSessionLogsOutOnCode200005() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Logged out: "my games" asks for login first and opens nothing else.
        MinePage.openFollowList(0);
        assertEquals(OauthLoginFragment.class.getName(), app.getNextStartedActivity().getStringExtra(ActivityLauncher.KEY_CLASS));
        Activity login = smsLogin(null);
        waitFor(login::isFinishing);
        waitFor(() -> app.peekNextStartedActivity() != null
                && UserGamePagerFragment.class.getName().equals(app.peekNextStartedActivity().getStringExtra(ActivityLauncher.KEY_CLASS)));
        Intent games = app.getNextStartedActivity();
        assertEquals(UserGamePagerFragment.class.getName(), games.getStringExtra(ActivityLauncher.KEY_CLASS));

        // A session the server no longer knows: its first call answers 200005, the app logs out.
        UserLoginBean stale = new UserLoginBean();
        stale.userToken = "stale";
        UserManager.getInstance().onLogin(stale);
        host(games);
        waitFor(() -> "登录失效，请重新登录！".equals(toast()));
        // The session is cleared 500 ms after the logout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("登录失效，请重新登录！", toast());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountDeletionFromSettingsLogsOutAndTheNextLoginAsksToConfirm() throws Exception {
        Activity login = smsLogin(null);
        waitFor(login::isFinishing);
        Activity settings = open(() -> LoginNavigator.openAccountSettings(login));
        settings.findViewById(R.id.bn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5).performClick();
        waitFor(settings::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(server.store.byId("users", "10000").containsKey("destroyApplyTime"));

        Activity again = smsLogin(null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountCancelDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserManager.getInstance().isLogin());
        ShadowDialog.getLatestDialog().findViewById(R.id.a5).performClick();
        waitFor(again::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(server.store.byId("users", "10000").containsKey("destroyApplyTime"));
    }

    /** Logs in through the SMS page and waits until it closes. */
    void loggedIn() throws Exception {
        loggedIn(PHONE);
    }

    void loggedIn(String phone) throws Exception {
        Activity login = smsLogin(phone, null);
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void mineTabShowsTheUserAndRedeemsACdkey() throws Exception {
        loggedIn();
        JSONObject cdkey = new JSONObject();
        cdkey.put("cdkey", "VIP-7");
        server.store.insert("cdkeys", cdkey);
        MainActivity main = (MainActivity) open(() -> MainActivityNavigator.openMainActivity(
                RuntimeEnvironment.getApplication(), MainFragment.tabAccelerate, false, false, null));
        main.findViewById(R.id.mv).performClick();
        ManagerFragment mine = (ManagerFragment) ((MainFragment) main.fragment).presenter.getFragments().get(2);
        waitFor(() -> mine.nicknameView != null && "用户10000".equals(mine.nicknameView.getText().toString()));
        assertEquals("用户10000", mine.nicknameView.getText().toString());
        // The message entry carries the unread red dot.
        assertTrue(mine.toolbar.getMenu().findItem(R.id.Ew).getActionView() instanceof cn.jaldenex.widget.toolbar.menu.MsgCountView);

        mine.onRedeemClick();
        Dialog redeem = ShadowDialog.getLatestDialog();
        ((EditText) redeem.findViewById(R.id.ia)).setText("VIP-7");
        redeem.findViewById(R.id.T5).performClick();
        waitFor(() -> "兑换成功！".equals(toast()));
        assertEquals("兑换成功！", toast());
        assertEquals("10000", cdkey.getString("usedBy"));

        // The invite code of another user is set through its dialog.
        mine.presenter.showInviteCodeDialog();
        InvitationDialog invite = (InvitationDialog) ShadowDialog.getLatestDialog();
        invite.inputView.setText("A1");
        invite.confirmView.performClick();
        waitFor(() -> "邀请码设置成功！".equals(toast()));
        assertEquals("A1", server.store.byId("users", "10000").getString("inviter"));
    }

    @Test
    public void profileNicknameEditIsSavedOnTheServer() throws Exception {
        loggedIn();
        Activity profile = open(() -> LoginNavigator.openMyOrders(RuntimeEnvironment.getApplication()));
        UserInfoFragment info = page(profile);
        // The avatar: a picked image is uploaded and saved as the head icon.
        info.headIconItem.performClick();
        ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(profile).getNextStartedActivityForResult();
        } while (pick.requestCode != 32);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        java.io.File image = new java.io.File(profile.getCacheDir(), "face.png");
        java.nio.file.Files.write(image.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(image.getPath());
        media.setCutPath(image.getPath());
        java.util.ArrayList<LocalMedia> picked = new java.util.ArrayList<>(java.util.List.of(media));
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        JSONObject user = server.store.byId("users", "10000");
        assertTrue(waitFor(() -> {
            Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (upload != null && UploadFileService.class.getName().equals(upload.getComponent().getClassName())) {
                Robolectric.buildService(UploadFileService.class, upload).create().startCommand(0, 1);
            }
            return !user.getString("headIcon").endsWith("avatar-10000.png");
        }));
        assertTrue(user.getString("headIcon"), user.getString("headIcon").startsWith(server.getBaseUrl() + "files/u10000/"));

        info.nickNameItem.performClick();
        Activity host = host(shadowOf(profile).getNextStartedActivity());
        UserInfoEditFragment edit = page(host);
        assertEquals("用户10000", edit.nicknameInput.getText().toString());
        edit.nicknameInput.setText(" 新昵称 ");
        edit.onOptionsItemSelected(new RoboMenuItem());
        waitFor(host::isFinishing);
        assertTrue(host.isFinishing());
        assertEquals("新昵称", user.getString("nickName"));
    }

    @Test
    public void myFavouritesListTheFollowedGamesAndUnfollowRemovesOne() throws Exception {
        loggedIn("13800000001");
        MinePage.openFollowList(0);
        Activity host = host(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        UserGamePagerFragment pager = page(host);
        GameCollectFragment favourites = (GameCollectFragment) pager.presenter.getFragments().get(0);
        waitFor(() -> favourites.items.size() == 2);
        assertEquals(2, favourites.items.size());

        favourites.onGameInfoSelected(favourites.items.get(0));
        waitFor(() -> favourites.items.size() == 1);
        assertEquals(1, favourites.items.size());
        assertEquals(1, server.store.find("follows", f -> "1".equals(f.getString("userId"))).size());
    }

    @Test
    public void scorePageShowsTheDayRecordAndItsMenuOpensTheConsumptionDetail() throws Exception {
        loggedIn("13800000001");
        // Nothing in the app opens the score page: it is started as the launcher starts any page.
        Activity host = open(() -> ActivityLauncher.startActivity(RuntimeEnvironment.getApplication(), UserScoreFragment.class, ""));
        UserScoreFragment score = page(host);
        waitFor(() -> score.taskContainer.getChildCount() > 0);
        assertEquals("500", score.scoreView.getText().toString());
        assertTrue(score.taskContainer.getChildCount() > 1);
        score.onOptionsItemSelected(new RoboMenuItem(R.id.Iw));
        ConsumptionDetailFragment detail = page(host(shadowOf(host).getNextStartedActivity()));
        waitFor(() -> detail.items.size() == 3);
        assertEquals(3, detail.items.size());
    }

    @Test
    public void welfareListsTheGiftsAndAFreeGiftIsReceivedWithItsCode() throws Exception {
        loggedIn();
        Activity host = open(() -> MiscNavigator.openTaskDetailPage(RuntimeEnvironment.getApplication()));
        WelfareFragment welfare = page(host);
        waitFor(() -> welfare.items.size() > 1);
        GiftItemBean free = welfare.items.get(0);
        assertEquals(0, free.giftInfo.score);
        welfare.mPresenter.onExchangeClick(free);
        waitFor(() -> free.code != null);
        assertEquals(server.store.find("giftReceipts", r -> true).get(0).getString("code"), free.code);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A priced gift is ordered; paying it without the score (200006) shows the server's message,
        // and the order left pending is cancelled at the next start.
        welfare.mPresenter.onExchangeClick(welfare.items.stream().filter(g -> g.giftInfo.score > 0).findFirst().get());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QuantityDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.T6).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals("积分不足", ((ConfirmDialog) ShadowDialog.getLatestDialog()).contentView.getText().toString());
        JSONObject order = server.store.first("orders", o -> "10000".equals(o.getString("userId")));
        OrderInfoCache.instance = null;
        OrderInfoCache.getInstance();
        assertTrue(waitFor(() -> order.getIntValue("status") == 2));

        // The page's menu opens "my gifts", which lists the one received.
        welfare.onOptionsItemSelected(new RoboMenuItem());
        GiftFragment mine = page(host(shadowOf(host).getNextStartedActivity()));
        assertTrue(waitFor(() -> mine.items.size() == 1));
        assertEquals(free.code, mine.items.get(0).code);
    }

    @Test
    public void mainScreenShowsTheUnreadCouponsOnceAndACouponOpensThePurchasePage() throws Exception {
        loggedIn("13800000001");
        waitFor(() -> ConfigManager.getInstance().isCouponFunctionOn());
        open(() -> MainActivityNavigator.openMainActivity(RuntimeEnvironment.getApplication(), MainFragment.tabAccelerate, false, false, null));
        // The announcement goes first; the coupons come next.
        waitFor(() -> server.store.byId("coupons", "1").getIntValue("readFlag") == 1 && ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DiscountCouponsDialog);
        DiscountCouponsDialog coupons = (DiscountCouponsDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, coupons.adapter.getItemCount());
        coupons.onEvent(null, 0, coupons.adapter.items.get(0));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, page.getIntExtra("coupons_id", 0));
        assertFalse(coupons.isShowing());
    }

    @Test
    public void realNameIsSentAndTheVerifiedStatusApplied() throws Exception {
        loggedIn();
        Activity host = open(() -> WebPageNavigator.openRealNameAuth(RuntimeEnvironment.getApplication()));
        AuthenticationFragment auth = page(host);
        auth.nameInput.setText("张三丰");
        auth.idNumberInput.setText("11010519491231002X");
        auth.submitButton.performClick();
        waitFor(() -> "认证成功".equals(toast()));
        assertEquals("认证成功", toast());
        assertTrue(UserManager.getInstance().hasRealNameAuth());
        assertEquals(View.VISIBLE, auth.verifiedView.getVisibility());
        assertEquals(1, server.store.byId("users", "10000").getIntValue("realNameAuthStatus"));
    }

    @Test
    public void vipPagePaysThroughTheJsBridgeAndAlipayAnswersUnpaid() throws Exception {
        loggedIn();
        Activity host = open(() -> LoginNavigator.openVipPage(RuntimeEnvironment.getApplication()));
        VipPageFragment vip = page(host);
        ShadowWebView web = shadowOf(vip.webView);
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("http"));
        CCWebViewJs bridge = (CCWebViewJs) web.getJavascriptInterface("cc");
        bridge.payOrder("alipay_sdk=vip&out_trade_no=1");
        waitFor(() -> "javascript:notifyPaymentFail()".equals(web.getLastEvaluatedJavascript()));
        assertEquals("javascript:notifyPaymentFail()", web.getLastEvaluatedJavascript());
        assertEquals(host.getString(R.string.z8), toast());

        // Another order goes to the WeChat pay page; the result its page script gives comes back.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 553779201);
        shadowOf(host.getPackageManager()).installPackage(weChat);
        bridge.payOrder("https://pay.example/wx?order=2");
        ShadowActivity.IntentForResult pay;
        do {
            pay = shadowOf(host).getNextStartedActivityForResult();
        } while (pay.requestCode != 200);
        Activity payHost = host(pay.intent);
        ((WxPayJs) shadowOf(((WebPayFragment) page(payHost)).webView).getJavascriptInterface("weixinPayListener")).onPayResult(200);
        shadowOf(host).receiveResult(pay.intent, shadowOf(payHost).getResultCode(), shadowOf(payHost).getResultIntent());
        assertEquals(host.getString(R.string.A8), toast());

        // Huawei IAP: the billing stand-in's store is not ready, the page hears the failure.
        bridge.payHuaweiOrder("{\"productId\":\"7\",\"orderNo\":\"o7\"}", 1);
        assertTrue(waitFor(() -> "javascript:notifyPayHuaweiFail()".equals(web.getLastEvaluatedJavascript())));
    }

    @Test
    public void moduleRouterStartsAPageForEachOfItsTypes() throws Exception {
        loggedIn();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (java.lang.reflect.Field type : SchemeNavigator.class.getFields()) {
            app.clearNextStartedActivities();
            SchemeNavigator.openPage(RuntimeEnvironment.getApplication(), (String) type.get(null), "1", "t", "1", "http://127.0.0.1/");
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(type.getName(), app.getNextStartedActivity());
        }
    }

    @Test
    public void moduleRouterOpensTheGiftDetailWithItsExchangeDialog() throws Exception {
        loggedIn();
        Activity host = open(() -> SchemeNavigator.openPage(RuntimeEnvironment.getApplication(), SchemeNavigator.GIFT_DETAIL, "1", "", "", ""));
        assertTrue(page(host) instanceof GiftInfoDetailFragment);
        waitFor(() -> GiftItemManager.getInstance().getGift(1) != null && ShadowDialog.getLatestDialog() != null);
        assertEquals("星海新手礼包", GiftItemManager.getInstance().getGift(1).giftInfo.name);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void messageCentreFromTheMineTabListsTheUsersMessages() throws Exception {
        loggedIn("13800000001");
        MinePage.openMessageCenter(0);
        Activity host = host(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        UserMsgFragment messages = page(host);
        waitFor(() -> messages.items.size() >= 3);
        assertEquals(3, messages.items.size());
        assertEquals("系统通知：版本更新", messages.items.get(0).getPushMsg().msgTitle);
    }

    @Test
    public void messageCentreLinkShowsTheNoticesAndAPushedReplyRaisesItsBadge() throws Exception {
        loggedIn("13800000001");
        MsgPagerFragment centre = page(CommunityJobsTest.openLink("sbapp://app/msg"));
        SystemMsgFragment notices = (SystemMsgFragment) centre.presenter.getFragments().get(0);
        waitFor(() -> notices.items.size() == 2);
        assertEquals("系统通知：版本更新", notices.items.get(0).msgBean.getPushMsg().msgTitle);

        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.MESSAGE", "{\"messageType\":\"reply\",\"userId\":\"1\",\"msgTitle\":\"回复\"}");
        new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, centre.tabWidget3.firstNumber);
    }
}
