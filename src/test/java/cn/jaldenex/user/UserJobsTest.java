package cn.jaldenex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static cn.jaldenex.Phone.see;
import static cn.jaldenex.Phone.tap;
import static cn.jaldenex.Phone.type;
import static cn.jaldenex.Phone.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import app.message.SchemeNavigator;
import cn.jaldenex.services.UploadFileService;

import java.time.Duration;

import app.dialog.AccountCancelDialog;
import app.dialog.DiscountCouponsDialog;
import app.message.fragment.MsgPagerFragment;
import app.ui.user2.VipPageFragment;
import case_.try_.final_.dialogs.GiftDialog;
import case_.try_.while_.welfare.GiftInfoDetailFragment;
import cn.jaldenex.js.CCWebViewJs;
import org.robolectric.shadows.ShadowWebView;
import app.ui.user2.UserGamePagerFragment;
import case_.try_.while_.login.OauthLoginFragment;
import app.pay.huawei.UserManager;
import cn.jaldenex.Phone;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.wxapi.WXEntryActivity;
import stub.server.StubServer;

/** User part: sign-in, account, real-name, VIP, gifts and messages, each reached by taps from the start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserJobsTest {

    private static final String PHONE = "13800000001";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The text of the last toast the app showed (its own toast view). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Waits for the toast with the text. */
    static void toasted(String text) throws InterruptedException {
        assertTrue("toast " + toast() + ", not " + text, waitFor(() -> text.equals(toast())));
    }

    /** From the Mine tab's 未登录 header through the chooser's 手机号登录 to the SMS page. */
    static Activity smsPage(MainActivity main) throws Exception {
        tap(main, R.id.mv);
        tap(main, "未登录");
        Activity chooser = Phone.next();
        tap(chooser, R.id.P3);
        tap(chooser, R.id.Ys);
        return Phone.next();
    }

    @Test
    public void smsLoginRefusesAnEmptyPhoneAndAWrongCodeThenLogsIn() throws Exception {
        MainActivity main = Phone.start();
        Activity sms = smsPage(main);
        // Agreement first, then the phone, then a six-digit code the server sent.
        tap(sms, "获取验证码");
        toasted("请先阅读并同意隐私协议");
        tap(sms, R.id.P3);
        tap(sms, "获取验证码");
        assertEquals(0, server.store.find("users", u -> true).size() - 2);
        type(sms, R.id.om, PHONE);
        tap(sms, "获取验证码");
        assertTrue(waitFor(() -> server.routes.smsCode(PHONE) != null));
        type(sms, R.id.Hv, "999999");
        tap(sms, "登录");
        toasted("验证码错误");
        assertFalse(UserManager.getInstance().isLogin());
        type(sms, R.id.Hv, server.routes.smsCode(PHONE));
        tap(sms, "登录");
        assertTrue(waitFor(sms::isFinishing));
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(PHONE, UserManager.getInstance().getLoginInfoInstance().userPhone);
        see(main, "星河玩家");
    }

    @Test
    public void backspaceAfterASpaceOfTheSmsPagesPhoneDeletesTheDigitBeforeIt() throws Exception {
        Activity sms = smsPage(Phone.start());
        type(sms, R.id.om, PHONE);
        EditText phone = sms.findViewById(R.id.om);
        assertEquals("138 0000 0001", phone.getText().toString());
        // The cursor just after the first space, then the keyboard's backspace.
        phone.setSelection(4);
        phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("130 0000 001", phone.getText().toString());
    }

    @Test
    public void theChooserAsksForTheAgreementAndCarriesTheInviteCodeToTheSmsPage() throws Exception {
        MainActivity main = Phone.start();
        tap(main, R.id.mv);
        tap(main, "未登录");
        Activity chooser = Phone.next();
        // WeChat with the agreement ticked: it is not on this phone.
        tap(chooser, R.id.P3);
        tap(chooser, R.id.at);
        toasted(chooser.getString(R.string.Ir));
        tap(chooser, R.id.P3);
        type(chooser, R.id.Y9, " INV42 ");
        // Unticked, the phone button asks first; agreeing goes on to the SMS page (no SIM here).
        tap(chooser, R.id.Ys);
        tap(chooser, R.id.o8);
        Activity sms = Phone.next();
        assertTrue(chooser.isFinishing());
        LoginConfigBean config = sms.getIntent().getParcelableExtra("data_config");
        assertTrue(config.mIsAgreePolicy);
        assertEquals("INV42", config.mInviteCode);
    }

    @Test
    public void qqSignInFromTheSmsPageEndsCancelled() throws Exception {
        MainActivity main = Phone.start();
        Activity sms = smsPage(main);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(sms.getPackageManager()).installPackage(qq);
        tap(sms, R.id.P3);
        tap(sms, "QQ登录");
        toasted(sms.getString(R.string.Rq));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void weChatSignInWithoutAPhoneBindsTheNumberOnItsPage() throws Exception {
        MainActivity main = Phone.start();
        Activity sms = smsPage(main);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(sms.getPackageManager()).installPackage(weChat);
        tap(sms, R.id.P3);
        tap(sms, "微信登录");
        // WeChat answers with its auth code through its entry page.
        Intent reply = new Intent(sms, WXEntryActivity.class);
        reply.putExtra(WXAPIFactory.EXTRA_TYPE, SendAuth.TYPE);
        reply.putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0);
        reply.putExtra(WXAPIFactory.EXTRA_AUTH_CODE, "wx42");
        Robolectric.buildActivity(WXEntryActivity.class, reply).create();
        Activity bind = Phone.next();
        type(bind, R.id.om, "13900000088");
        tap(bind, "获取验证码");
        assertTrue(waitFor(() -> server.routes.smsCode("13900000088") != null));
        type(bind, R.id.Hv, server.routes.smsCode("13900000088"));
        tap(bind, "绑定");
        assertTrue(waitFor(bind::isFinishing));
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(UserManager.getInstance().isBindPhone());
        assertEquals("13900000088", server.store.first("users", u -> "wx-wx42".equals(u.getString("openId"))).getString("phone"));
    }

    @Test
    public void theSmsPagesHelpLinkResetsThePassword() throws Exception {
        MainActivity main = Phone.start();
        Activity sms = smsPage(main);
        tap(sms, "找回密码");
        Activity reset = Phone.next();
        type(reset, R.id.Wc, PHONE);
        tap(reset, "获取验证码");
        assertTrue(waitFor(() -> server.routes.smsCode(PHONE) != null));
        type(reset, R.id.Hv, server.routes.smsCode(PHONE));
        type(reset, R.id.Xc, "newpass1");
        tap(reset, "确定");
        assertTrue(waitFor(reset::isFinishing));
        assertEquals("newpass1", server.store.byId("users", "1").getString("password"));
    }

    @Test
    public void myGamesAskForLoginFirstAndAStaleSessionLogsOut() throws Exception {
        MainActivity main = Phone.start();
        tap(main, R.id.mv);
        // Logged out, the tool asks for login, and opens once it is done.
        tap(main, "我关注的");
        Phone.login(Phone.next(), PHONE);
        Activity games = Phone.next();
        assertEquals(UserGamePagerFragment.class, ((BaseActivity) games).fragment.getClass());
        see(games, "星海远征");
        games.finish();
        // The server no longer knows the session: the next call answers 200005 and the app logs out.
        sessions().clear();
        tap(main, "我关注的");
        Phone.next();
        toasted("登录失效，请重新登录！");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(UserManager.getInstance().isLogin());
        // The main screen again, welcoming the user back; 确定 opens the login.
        MainActivity again = (MainActivity) Phone.next();
        see(again, "星河玩家，欢迎回来");
        tap(again, "确定");
        assertEquals(OauthLoginFragment.class, ((BaseActivity) Phone.next()).fragment.getClass());
    }

    /** The stand-in's sessions (token to user id). */
    @SuppressWarnings("unchecked")
    java.util.Map<String, String> sessions() throws Exception {
        java.lang.reflect.Field tokens = server.routes.getClass().getDeclaredField("tokens");
        tokens.setAccessible(true);
        return (java.util.Map<String, String>) tokens.get(server.routes);
    }

    @Test
    public void accountDeletionFromSettingsLogsOutAndTheNextLoginAsksToConfirm() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, PHONE);
        Phone.touch(main, "设置");
        Activity settings = Phone.next();
        tap(settings, "注销账号");
        tap(settings, R.id.a5);
        assertTrue(waitFor(settings::isFinishing));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(server.store.byId("users", "1").containsKey("destroyApplyTime"));

        // Logging in again, once the send-code countdown has run out, asks whether to keep the
        // account; keeping it ends the deletion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        tap(main, "未登录");
        Activity chooser = Phone.next();
        tap(chooser, R.id.P3);
        tap(chooser, R.id.Ys);
        Activity sms = Phone.next();
        type(sms, R.id.om, PHONE);
        tap(sms, R.id.P3);
        tap(sms, "获取验证码");
        assertTrue(waitFor(() -> server.routes.smsCode(PHONE) != null));
        type(sms, R.id.Hv, server.routes.smsCode(PHONE));
        tap(sms, "登录");
        assertTrue(waitFor(() -> Phone.dialog() instanceof AccountCancelDialog));
        assertFalse(UserManager.getInstance().isLogin());
        tap(sms, "继续登录");
        assertTrue(waitFor(sms::isFinishing));
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(server.store.byId("users", "1").containsKey("destroyApplyTime"));
    }

    @Test
    public void mineTabRedeemsACdkeySetsTheInviterAndSharesTheInviteCode() throws Exception {
        JSONObject cdkey = server.store.first("cdkeys", k -> "VIP-7".equals(k.getString("cdkey")));
        MainActivity main = Phone.start();
        Phone.login(main, "13900000077");
        assertFalse(Phone.screen(main).contains("会员到期"));
        // The header's 兑换码 (a touch on its word) and the tool list's 兑换会员 open the same exchange.
        Phone.touch(main, "兑换码");
        type(main, R.id.ia, "VIP-7");
        tap(main, "立即兑换");
        toasted("兑换成功！");
        assertEquals(UserManager.getInstance().getLoginInfoInstance().userId, cdkey.getString("usedBy"));
        // The key's seven member days, from now: the header shows their end once the user is fetched again.
        see(main, "会员到期：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        // The same key a second time: refused.
        tap(main, "兑换会员");
        type(main, R.id.ia, "VIP-7");
        tap(main, "立即兑换");
        toasted("兑换码无效");

        // Another user's invite code; the entry goes once it is set.
        tap(main, "填写邀请码");
        type(main, R.id.ha, "A2");
        tap(main, "确定");
        toasted("邀请码设置成功！");
        assertEquals("A2", server.store.first("users", u -> "13900000077".equals(u.getString("phone"))).getString("inviter"));
        assertTrue(waitFor(() -> Phone.find(main.getWindow().getDecorView(), "填写邀请码") == null));

        // My own code is copied, and the week's invitations shown.
        tap(main, "邀请好友");
        String code = UserManager.getInstance().getInviteCode();
        assertEquals(code, ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        see(main, "本周邀请进度：0/1");
        see(main, code);
    }

    @Test
    public void profileNicknameEditIsSavedOnTheServer() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, PHONE);
        tap(main, "个人资料");
        Activity profile = Phone.next();
        tap(profile, "昵称");
        Activity edit = Phone.next();
        type(edit, R.id.Ho, " 新昵称 ");
        tap(edit, "保存");
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("新昵称", server.store.byId("users", "1").getString("nickName"));
    }

    @Test
    public void realNameIsSentFromTheMineTabAndTheVerifiedStatusShown() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, "13900000077");
        tap(main, "实名认证");
        Activity auth = Phone.next();
        type(auth, R.id.aa, "张三丰");
        type(auth, R.id.X9, "11010519491231002X");
        tap(auth, "提交认证");
        toasted("认证成功");
        see(auth, "已完成实名认证");
        assertTrue(UserManager.getInstance().hasRealNameAuth());
        assertEquals(1, server.store.first("users", u -> "13900000077".equals(u.getString("phone"))).getIntValue("realNameAuthStatus"));
    }

    @Test
    public void messagesFromTheMineTabListTheUsersMessages() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, PHONE);
        tap(main, R.id.Ew);
        Activity messages = Phone.next();
        assertTrue(((BaseActivity) messages).fragment instanceof MsgPagerFragment);
        see(messages, "系统通知：版本更新");
        see(messages, "欢迎使用");
    }

    @Test
    public void welfareGiftsAreReceivedCopiedAndPaidWithScore() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, "13900000077");
        tap(main, "福利中心");
        Activity welfare = Phone.next();
        see(welfare, "星海新手礼包");
        // The free gift: its code shows, and 复制 puts it on the clipboard.
        tap(welfare, "领取");
        assertTrue(waitFor(() -> Phone.dialog() instanceof GiftDialog));
        String code = server.store.find("giftReceipts", r -> true).get(0).getString("code");
        see(welfare, code);
        tap(welfare, "复制");
        assertEquals(code, ((ClipboardManager) welfare.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // A priced gift is ordered; paying it without the score (200006) shows the server's message.
        tap(welfare, "100");
        tap(welfare, "确定");
        see(welfare, "积分不足");
        assertEquals(0, server.store.first("orders", o -> "gift".equals(o.getString("kind"))).getIntValue("status"));
        // The menu's 我的礼包 lists the one received.
        Phone.dialog().dismiss();
        tap(welfare, "我的礼包");
        Activity mine = Phone.next();
        see(mine, code);
    }

    @Test
    public void theNextStartsShowTheNewCouponsOnceThenTheExpiringOneAndEachOpensThePurchasePage() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, PHONE);
        main.finish();
        main = Phone.reopen();
        assertTrue(waitFor(() -> Phone.dialog() instanceof DiscountCouponsDialog));
        assertEquals(1, server.store.byId("coupons", "1").getIntValue("readFlag"));
        see(main, "优惠券已放入我的卡包");
        tap(main, "会员9折券");
        Intent page = Phone.next().getIntent();
        assertEquals(1, page.getIntExtra("coupons_id", 0));
        // Read once: the start after tells only of the one that ends within a week, and its button buys.
        main.finish();
        main = Phone.reopen();
        assertTrue(waitFor(() -> Phone.dialog() instanceof DiscountCouponsDialog));
        see(main, "1张优惠券即将过期");
        tap(main, "立即使用");
        assertEquals(page.getStringExtra("url"), Phone.next().getIntent().getStringExtra("url"));
    }

    @Test
    public void vipPagePaysThroughItsJsBridgeAndAlipayAnswersUnpaid() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, PHONE);
        tap(main, "开通会员");
        Activity host = Phone.next();
        VipPageFragment vip = (VipPageFragment) ((BaseActivity) host).fragment;
        ShadowWebView web = shadowOf(vip.webView);
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().contains("/h5/userCenter/"));
        // The page's script pays an order.
        CCWebViewJs bridge = (CCWebViewJs) web.getJavascriptInterface("cc");
        bridge.payOrder("alipay_sdk=vip&out_trade_no=1");
        assertTrue(waitFor(() -> "javascript:notifyPaymentFail()".equals(web.getLastEvaluatedJavascript())));
        toasted(host.getString(R.string.z8));
        // Paid (the test's own call sets it): the toast says so.
        com.alipay.sdk.app.PayTask.setTestResultStatus("9000");
        try {
            bridge.payOrder("alipay_sdk=vip&out_trade_no=2");
            toasted("支付成功");
        } finally {
            com.alipay.sdk.app.PayTask.setTestResultStatus(null);
        }

        // Huawei IAP: the billing stand-in's store is not ready, the page hears the failure.
        bridge.payHuaweiOrder("{\"productId\":\"7\",\"orderNo\":\"o7\"}", 1);
        assertTrue(waitFor(() -> "javascript:notifyPayHuaweiFail()".equals(web.getLastEvaluatedJavascript())));
    }

    @Test
    public void aGiftLinkOpensTheGiftWithItsExchangeDialog() throws Exception {
        Phone.start();
        Activity detail = Phone.link("sbapp:///gift_detail?id=1");
        assertTrue(((BaseActivity) detail).fragment instanceof GiftInfoDetailFragment);
        see(detail, "星海新手礼包");
    }

    @Test
    public void theMessageCentreLinkShowsTheNoticesAndAPushedReplyRaisesItsBadge() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, PHONE);
        Activity centre = Phone.link("sbapp:///msg");
        see(centre, "系统通知：版本更新");
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.setPackage("cn.jaldenex");
        push.putExtra("cn.jpush.android.MESSAGE", "{\"messageType\":\"reply\",\"userId\":\"1\",\"msgTitle\":\"回复\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((MsgPagerFragment) ((BaseActivity) centre).fragment).badgeTabWidget.firstNumber);
    }

    @Test
    public void aPickedAvatarIsUploadedAndSavedAsTheHeadIcon() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, PHONE);
        tap(main, "个人资料");
        Activity profile = Phone.next();
        tap(profile, "头像");
        // The picker comes back with an image (request 32); the upload service sends it.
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
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new java.util.ArrayList<>(java.util.List.of(media))));
        JSONObject user = server.store.byId("users", "1");
        assertTrue(waitFor(() -> {
            Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (upload != null && UploadFileService.class.getName().equals(upload.getComponent().getClassName())) {
                Robolectric.buildService(UploadFileService.class, upload).create().startCommand(0, 1);
            }
            return user.getString("headIcon").startsWith(server.getBaseUrl() + "files/u1/");
        }));
    }

    @Test
    public void theModuleRouterStartsAPageForEachOfItsTypes() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, PHONE);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (java.lang.reflect.Field type : SchemeNavigator.class.getFields()) {
            app.clearNextStartedActivities();
            SchemeNavigator.openPage(main, (String) type.get(null), "1", "t", "1", server.getBaseUrl() + "h5/faq");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(type.getName(), app.getNextStartedActivity() != null);
        }
    }

    @Test
    public void aPushedReplyPutsTheCountOnTheMineTabsMessageEntry() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, PHONE);
        cn.jaldenex.widget.toolbar.menu.MsgCountView entry = main.findViewById(R.id.Ew);
        int before = entry.mHelper.badgeCount;
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.setPackage("cn.jaldenex");
        push.putExtra("cn.jpush.android.MESSAGE", "{\"messageType\":\"reply\",\"userId\":\"1\",\"msgTitle\":\"回复\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, entry.mHelper.badgeCount);
        // The entry opens the message centre on the replies, whose count it clears.
        tap(entry);
        Phone.next();
        assertEquals(0, app.message.counter.UserMsgCounter.getInstance().getCount());
    }
}
