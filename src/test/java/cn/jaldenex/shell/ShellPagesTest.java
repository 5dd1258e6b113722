package cn.jaldenex.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static cn.jaldenex.Phone.see;
import static cn.jaldenex.Phone.tap;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSettings;
import app.download.notify.SpeedNotificationManager;
import app.pay.huawei.UserManager;
import app.speed.launch.VpnStarter;
import cn.jaldenex.Phone;
import cn.jaldenex.speed.SpeedJobsTest;
import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebViewClient;
import android.provider.Settings;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

import static cn.jaldenex.StartTest.waitFor;

import app.dialog.AnnouncementDialog;
import app.dialog.NoticeDialog;
import case_.try_.while_.login.OauthLoginFragment;
import app.dialog.AppUpdateTipDialog;
import app.common.listener.permission.PermissionListenerImpl;
import app.core.presenter.base.PermissionRequestPresenter;
import app.dialog.ShareDialog;
import app.emoji.DialogManager;
import app.emoji.GameUpdateManager;
import app.floating.window.FloatingPresenter;
import case_.try_.static_.goto_.settings.DownloadGameIcpConfigRequest;
import ocr.floating.lifecycle.FloatingActivityLifecycleCallbacks;
import app.emoji.SettingsHelper;
import app.tracking.events.FloatViewTracker;
import app.message.AgeGroupConfigManager;
import app.emoji.ActivateConfigManager;
import app.message.ConfigManager;
import app.message.counter.SystemMsgCounter;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.app.NoticeActivity;
import cn.jaldenex.app.MediaProjectionActivity;
import app.home.binding.WebViewFragment;
import app.navigation.LoginNavigator;
import cn.jaldenex.bean.common.PushBean;
import cn.jaldenex.js.CCWebViewJs;
import app.home.binding.GameArchiveFragment;
import app.download.speed.action.DownloadManager;
import app.net.request.config.UrlConfig;
import app.setting.ui.SettingFragment;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.ScreenCapture;
import cn.jaldenex.ocr.bean.OCRResultBean;
import cn.jaldenex.ocr.floating.widget.FloatingTranslateContentView;
import cn.jaldenex.ocr.service.ScreenShotService;
import android.graphics.Point;
import android.graphics.Rect;
import java.util.Arrays;
import com.huawei.hms.mlsdk.text.MLText;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;
import com.youdao.ocr.online.ImageOCRecognizer;
import com.youdao.ocr.online.Line;
import com.youdao.ocr.online.Rect_Line;
import com.youdao.ocr.online.Region;
import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.app.BehindActivity;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.application.PermissionApplication;
import cn.jaldenex.app.SchemeActivity;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.services.DownloadServer;
import cn.jaldenex.speed.DownloadJobsTest;
import stub.server.StubServer;

/** Shell pages and start-up, each reached by taps from the start or by its link; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShellPagesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static String pageOf(Intent intent) {
        return intent.getStringExtra("f_class");
    }

    /** Logged in as the seed user, the settings page from the Mine tab's header item (a touch on its 设置). */
    static Activity settings(MainActivity main) throws Exception {
        Phone.login(main, "13800000001");
        Phone.touch(main, "设置");
        return Phone.next();
    }

    @Test
    public void settingsKeepTheSwitchesAndOpenTheDeveloperPageAfterTenTaps() throws Exception {
        MainActivity main = Phone.start();
        Activity settings = settings(main);
        boolean wifiOnly = SettingsHelper.getInstance().isDownByWifi();
        tap(settings, "仅在WiFi下下载");
        assertEquals(!wifiOnly, SettingsHelper.getInstance().isDownByWifi());
        // Ten taps on the version do nothing; the eleventh opens the developer page.
        for (int i = 0; i < 11; i++) {
            tap(settings, "当前版本");
        }
        Activity developer = Phone.next();
        assertEquals(GameArchiveFragment.class, ((BaseActivity) developer).fragment.getClass());
        see(developer, "版本：5.1（2026111702）");
        // The base chosen there is the one the requests go to.
        tap(developer, "http://test-api.example/app/");
        tap(developer, "确定");
        assertTrue(UrlConfig.getApiUrlFormat().startsWith("http://test-api.example/app/"));
    }

    @Test
    public void aChannelClosedOnTheDeveloperPageIsNotSaved() throws Exception {
        MainActivity main = Phone.start();
        Activity settings = settings(main);
        for (int i = 0; i < 11; i++) {
            tap(settings, "当前版本");
        }
        Activity developer = Phone.next();
        Phone.type(developer, R.id.jd, "http://old-api.example/app/");
        tap(developer, R.id.gd);
        tap(developer, "http://old-api.example/app/");
        View row = (View) Phone.find(developer.getWindow().getDecorView(), "http://old-api.example/app/").getParent();
        Phone.tap(row.findViewById(R.id.kd));
        tap(developer, "确定");
        assertEquals("要选择一个哟~", Phone.toast());
        assertEquals(server.getBaseUrl(), developer.getSharedPreferences("game_archive", Context.MODE_PRIVATE).getString("1", ""));
    }

    @Test
    public void clearingTheCacheWaitsForTheDownloads() throws Exception {
        MainActivity main = Phone.start();
        Activity settings = settings(main);
        DownloadManager.getInstance().pendingUrls.add(server.getBaseUrl() + "files/a.apk");
        tap(settings, "清理缓存");
        see(settings, settings.getString(R.string.W1));
        Phone.dialog().dismiss();
        DownloadManager.getInstance().pendingUrls.clear();
        tap(settings, "清理缓存");
        // The check runs on a pool thread; its result is told a second after.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return "清理成功".equals(toast());
        }));
    }

    @Test
    public void aNewerReleaseOnTheServerShowsTheUpdateDialogFromSettings() throws Exception {
        MainActivity main = Phone.start();
        Activity settings = settings(main);
        newerRelease();
        tap(settings, "检查更新");
        assertTrue(waitFor(() -> Phone.dialog() instanceof AppUpdateTipDialog));
        see(settings, settings.getString(R.string.s1, "5.2"));
    }

    @Test
    public void theDisconnectHelpOpensTheTutorialForThisPhonesBrand() throws Exception {
        MainActivity main = Phone.start();
        Activity settings = settings(main);
        tap(settings, "防掉线设置");
        Activity article = Phone.next();
        assertEquals("2", article.getIntent().getStringExtra("id"));
    }

    @Test
    public void logoutAsksFirstWhileTheVpnRunsAndThenLogsOut() throws Exception {
        // A game is being accelerated; back on the main screen, the Mine tab's settings.
        MainActivity main = SpeedJobsTest.speedTab("13800000001");
        Activity page = SpeedJobsTest.speedPage(main, "星海远征", "亚服");
        SpeedJobsTest.speedUp(page);
        page.onBackPressed();
        Phone.closed(page, main);
        tap(main, R.id.mv);
        Phone.pass(java.time.Duration.ofSeconds(1));
        Phone.touch(main, "设置");
        Activity settings = Phone.next(BaseActivity.class);
        assertTrue(VpnStarter.getInstance().isRunning());
        tap(settings, "退出登录");
        see(settings, settings.getString(R.string.f1));
        assertTrue(UserManager.getInstance().isLogin());
        tap(settings, R.id.o8);
        assertTrue(waitFor(settings::isFinishing));
        // The session is cleared half a second after the logout.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(settings.getString(R.string.sq), toast());
    }

    @Test
    public void deepLinksOpenTheirPages() throws Exception {
        Phone.start();
        Activity game = Phone.link("sbapp://app/game_detail?id=3");
        assertEquals("3", game.getIntent().getStringExtra("id"));
        // The editor-list link, through openCodeDetail: the rebate form its line names.
        Activity editors = Phone.link("sbapp://app/editor_list");
        assertEquals(app.core.fragment.game.bt.GameBtInfoCommitFragment.class, ((BaseActivity) editors).fragment.getClass());
        // A missing comment is the server's refusal, not a crash.
        Activity comment = Phone.link("sbapp://app/comment_detail?id=999&is_reply=0&is_game_reply=1&game_type=1");
        assertTrue(waitFor(() -> server.routes != null && shadowOf(Looper.getMainLooper()).isIdle()));
        assertFalse(comment.isFinishing());
    }

    @Test
    public void startUpPopupsShowOneAtATimeByPriority() throws Exception {
        newerRelease();
        MainActivity main = Phone.start();
        // The update (priority 100) first, alone; the announcement (99) once it is closed.
        assertTrue(waitFor(() -> Phone.dialog() instanceof AppUpdateTipDialog));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        Phone.dialog().dismiss();
        assertTrue(waitFor(() -> Phone.dialog() instanceof AnnouncementDialog));
        see(main, "服务器维护已完成。");
        tap(main, "我知道了");
        assertFalse(Phone.dialog() instanceof AnnouncementDialog);
    }

    @Test
    public void aNewUserWhoReadsTheGuideIsOfferedMembershipForLoggingInAndTheOfferOpensTheLogin() throws Exception {
        // The activate config (its login offer on) comes while the guide is read.
        MainActivity main = Phone.start(java.time.Duration.ofSeconds(3));
        assertTrue(waitFor(() -> Phone.dialog() instanceof NoticeDialog));
        tap(main, "新用户登录即送3天会员");
        Activity chooser = Phone.next();
        assertEquals(OauthLoginFragment.class, ((BaseActivity) chooser).fragment.getClass());
        assertFalse(Phone.dialog() instanceof NoticeDialog);
    }

    @Test
    public void withNotificationsOffTheSecondSuchStartAsksForThemAndOpensTheirSettings() throws Exception {
        MainActivity main = Phone.start();
        tap(main, "我知道了");
        main.finish();
        // The user turns the app's notifications off; the phone's settings app shows their page.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        android.content.pm.ResolveInfo settingsApp = new android.content.pm.ResolveInfo();
        settingsApp.activityInfo = new android.content.pm.ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "com.android.settings.Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS), settingsApp);
        // The first start with them off is counted; the next one asks.
        Phone.reopen().finish();
        MainActivity again = Phone.reopen();
        tap(again, "去开启");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.getAction());
        assertEquals(app.getPackageName(), page.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void afterTheLastPopupTheAdFindsNoFillThenTheFreeSpeedPopupOpens() throws Exception {
        MainActivity main = Phone.start();
        tap(main, "我知道了");
        Phone.login(main, "13900000066");
        main.finish();
        // The next start: the announcement was seen and there are no coupons, so the queue is
        // empty; the insert ad finds no fill and the free speed popup opens for the non-member.
        Phone.reopen();
        Activity popup = Phone.next();
        assertEquals(server.getBaseUrl() + "h5/taskDurationPopUp/index.html", popup.getIntent().getStringExtra("url"));
    }

    @Test
    public void theSplashAdFindsNoFillAndTheAppGoesOn() throws Exception {
        MainActivity main = Phone.start();
        assertTrue(waitFor(() -> ConfigManager.getInstance().isSplashAdOn()));
        main.finish();
        // The second start shows the splash, whose ad finds no fill: the main screen follows.
        MainActivity again = Phone.reopen();
        see(again, "我的");
    }

    @Test
    public void pagesAndTabsAreTrackedToTheAnalyticsSdks() throws Exception {
        MainActivity main = Phone.start();
        tap(main, "首页");
        assertTrue(MobclickAgent.events.stream().anyMatch(e -> FloatViewTracker.EVENT_ID.equals(e[0]) && FloatViewTracker.RECOMMEND.equals(e[1])));
        assertTrue(TalkingDataSDK.events.stream().anyMatch(e -> FloatViewTracker.EVENT_ID.equals(e[0])));
        Activity settings = settings(main);
        assertTrue(TalkingDataSDK.pages.contains("begin:SettingFragment"));
        // The page goes to the background as the user leaves it.
        new android.app.Instrumentation().callActivityOnPause(settings);
        assertEquals("end:SettingFragment", TalkingDataSDK.pages.get(TalkingDataSDK.pages.size() - 1));
    }

    @Test
    public void pushedNoticesAreCountedShowTheirContentAndTheirTapsOpenTheirPages() throws Exception {
        Phone.start();
        int before = SystemMsgCounter.getInstance().getCount();
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.setPackage("cn.jaldenex");
        push.putExtra("cn.jpush.android.MSG_ID", "m1");
        push.putExtra("cn.jpush.android.MESSAGE", "{\"messageType\":\"notice\",\"contentType\":2,\"userId\":\"\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, SystemMsgCounter.getInstance().getCount());

        // A notice with a link shows its title and its content; a tap opens the link.
        PushBean notice = new PushBean();
        notice.contentType = 20;
        notice.noticeId = 77;
        notice.msgTitle = "活动";
        notice.msgContent = "周末加速节开启";
        notice.objectTitle = server.getBaseUrl() + "h5/activity?id=1";
        SpeedNotificationManager.getInstance().notifyPush(notice);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getNotification(77);
        View content = shown.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("活动", ((TextView) content.findViewById(R.id.Ay)).getText().toString());
        assertEquals("周末加速节开启", ((TextView) content.findViewById(R.id.xy)).getText().toString());
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Uri opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("/inner_link", opened.getPath());
        assertEquals(notice.objectTitle, Uri.decode(opened.getQueryParameter("url")));
    }

    @Test
    public void webPagesLoadAndTheirBridgeOpensLinksAndPlaysNoVideo() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, "13800000001");
        tap(main, "常见问题");
        Activity host = Phone.next();
        WebViewFragment page = (WebViewFragment) ((BaseActivity) host).fragment;
        assertEquals(ConfigManager.getInstance().getWapUrl(), shadowOf(page.webView).getLastLoadedUrl());

        // The page's script opens another page, and an outer link once the user is told so.
        CCWebViewJs bridge = (CCWebViewJs) shadowOf(page.webView).getJavascriptInterface("cc");
        bridge.openUrl(server.getBaseUrl() + "h5/game/detail/3", "详情");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewFragment.class.getName(), pageOf(next));
        assertEquals(server.getBaseUrl() + "h5/game/detail/3", next.getStringExtra("url"));
        bridge.openUrl("https://example.org/a#outer_link", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NoticeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A reward video: the ad layer has none to show, and its loading dialog goes with a word.
        bridge.openVideoAd(1);
        assertTrue(waitFor(() -> "加载失败".equals(toast())));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && Phone.texts(d.getWindow().getDecorView()).contains(host.getString(R.string.r3))));
    }

    @Test
    public void theWebBridgeGivesTheTokenAndOpensSchemesOnlyForTheAppsOwnPages() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, "13800000001");
        tap(main, "常见问题");
        Activity host = Phone.next();
        WebViewFragment page = (WebViewFragment) ((BaseActivity) host).fragment;
        CCWebViewJs bridge = (CCWebViewJs) shadowOf(page.webView).getJavascriptInterface("cc");
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        client.onPageStarted(page.webView, shadowOf(page.webView).getLastLoadedUrl(), null);
        assertEquals(UserManager.getInstance().getUserToken(), bridge.getToken());
        // A link leads to another site: its script gets no token and opens no scheme.
        client.onPageStarted(page.webView, "https://example.org/", null);
        assertEquals("", bridge.getToken());
        bridge.gotoScheme("market://details?id=cn.jaldenex");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theShareSheetCopiesTheLinkAndSaysWhenQqWeChatOrWeiboIsMissing() throws Exception {
        MainActivity main = Phone.start();
        tap(main, R.id.mv);
        tap(main, "分享APP");
        assertTrue(Phone.dialog() instanceof ShareDialog);
        tap(main, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ConfigManager.getInstance().getShareUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(main, "分享APP");
        tap(main, "QQ好友");
        assertTrue(waitFor(() -> main.getString(R.string.Tq).equals(toast())));
        tap(main, "分享APP");
        tap(main, "微信好友");
        assertTrue(waitFor(() -> main.getString(R.string.Ir).equals(toast())));
        tap(main, "分享APP");
        tap(main, "微博");
        assertTrue(waitFor(() -> "未安装微博".equals(toast())));
    }

    /** The text of the last toast the app showed (its own toast view). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void twoQuickClicksOnAHandlerRunItOnce() throws Exception {
        Activity host = settings(Phone.start());
        boolean wifiOnly = SettingsHelper.getInstance().isDownByWifi();
        host.findViewById(R.id.Dn).performClick();
        host.findViewById(R.id.Dn).performClick();
        assertEquals(!wifiOnly, SettingsHelper.getInstance().isDownByWifi());
        Thread.sleep(500);
        host.findViewById(R.id.Dn).performClick();
        assertEquals(wifiOnly, SettingsHelper.getInstance().isDownByWifi());
    }

    @Test
    public void remoteConfigIsLoadedKeptAndRead() throws Exception {
        // Loaded at start, merged and stored.
        waitFor(() -> ConfigManager.getInstance().preferences.getString(ConfigManager.CONFIG_KEY, "").contains("星海远征"));
        assertEquals("星海远征", ConfigManager.getInstance().getHotWord());
        // The age-group and activate configs, once the privacy policy is agreed to.
        BoxApplication.instance.initThirdPartySdks();
        // The device id stand-in has none: the activate config is asked for after its retry.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitFor(() -> AgeGroupConfigManager.getInstance().ageGroupConfig != null && !android.text.TextUtils.isEmpty(ActivateConfigManager.getInstance().getActivateId()));
        assertTrue(AgeGroupConfigManager.getInstance().ageGroupConfig != null);
        String activateId = ActivateConfigManager.getInstance().getActivateId();
        assertFalse(android.text.TextUtils.isEmpty(activateId));
        // Kept: a new start with the server gone reads what the last one stored.
        server.stop();
        ConfigManager.instance = null;
        ActivateConfigManager.instance = null;
        assertEquals("星海远征", ConfigManager.getInstance().getHotWord());
        assertEquals(activateId, ActivateConfigManager.getInstance().getActivateId());
    }

    @Test
    public void dialogsDoWhatTheirButtonsSayAndCloseWithTheirPage() {
        ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class,
                started(LoginNavigator::openAccountSettings)).setup();
        boolean[] confirmed = {false};
        DialogManager.getInstance().showCheckDialog(page.get(), false, "确定领取？", () -> confirmed[0] = true);
        Dialog confirm = showing();
        assertEquals("确定领取？", ((TextView) confirm.findViewById(R.id.Z6)).getText().toString());
        confirm.findViewById(R.id.W6).performClick();
        assertTrue(confirmed[0] && !confirm.isShowing());

        DialogManager.getInstance().showCheckDialog(page.get(), false, "确定领取？", null);
        Dialog left = showing();
        page.pause().stop().destroy();
        assertFalse(left.isShowing());
    }

    @Test
    public void permissionsAreAskedAndTheCallerToldOfGrantOrRefusal() {
        String[] asked = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        for (int result : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            String[] told = {null};
            PermissionApplication.getInstance().requestLocationPermissions(new PermissionListenerImpl() {
                @Override
                public void onSuccess(int requestCode) {
                    told[0] = "granted";
                }

                @Override
                public void onFail(int requestCode) {
                    told[0] = "refused";
                }
            });
            Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BehindActivity.class.getName(), request.getComponent().getClassName());
            BehindActivity behind = Robolectric.buildActivity(BehindActivity.class, request).setup().get();
            assertEquals(java.util.Arrays.asList(asked), java.util.Arrays.asList(shadowOf(behind).getLastRequestedPermission().requestedPermissions));
            behind.onRequestPermissionsResult(PermissionRequestPresenter.REQUEST_CODE_PERMISSION, asked, new int[]{result, result});
            assertEquals(result == PackageManager.PERMISSION_GRANTED ? "granted" : "refused", told[0]);
        }

        // Storage for a download: the notice first, then all-files access in the system settings.
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        int allFiles = AppOpsManager.permissionToOpCode(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(appOps).setMode(allFiles, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        int[] stored = {-1};
        PermissionApplication.getInstance().requestStorageAccess(app, new PermissionListenerImpl() {
            @Override
            public void onSuccess(int requestCode) {
                stored[0] = requestCode;
            }
        });
        Robolectric.buildActivity(NoticeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        showing().findViewById(R.id.o8).performClick();
        BehindActivity behind = Robolectric.buildActivity(BehindActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent settings = shadowOf(behind).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        shadowOf(appOps).setMode(allFiles, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(behind).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(0, stored[0]);

        // The screen capture consent, in its own host, hands its grant to the caller.
        Intent[] granted = {null};
        PermissionApplication.getInstance().requestPermissionWithTip(app, "", new PermissionListenerImpl() {
            @Override
            public void onSuccessWithIntent(Intent intent) {
                granted[0] = intent;
            }
        });
        MediaProjectionActivity capture = Robolectric.buildActivity(MediaProjectionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent consent = new Intent("consent");
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent, Activity.RESULT_OK, consent);
        assertEquals(consent, granted[0]);
    }

    @Test
    public void installedGamesWithANewerReleaseAreCountedForUpdate() throws Exception {
        PackageInfo stars = new PackageInfo();
        stars.packageName = "com.example.stars";
        stars.versionCode = 5;
        stars.applicationInfo = new ApplicationInfo();
        stars.applicationInfo.packageName = stars.packageName;
        stars.applicationInfo.sourceDir = "";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(stars);
        // What the start fetches: the download config, whose arrival checks the installed apps for updates.
        DownloadGameIcpConfigRequest.fetch();
        waitFor(() -> GameUpdateManager.getInstance().isDataLoaded());
        // The server's 11 is above the installed 5: the badges count one update.
        assertEquals(1, GameUpdateManager.getInstance().countUpgradable());
    }

    @Test
    public void aDownloadLinkBuildsItsDownloadFromTheQuery() throws Exception {
        Phone.login(Phone.start(), "13800000001");
        DownloadJobsTest.phoneWithStorage(RuntimeEnvironment.getApplication());
        SettingsHelper.getInstance().setDownByWifi(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sbapp://app/download?file_type=1&game_id=3&version_id=31"
                + "&package_name=com.starsea.expedition&name=星海远征&version_code=12&version_name=1.2.0&file_size=2048&speed_tip_flag=0"));
        ActivityController<SchemeActivity> scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup();
        assertEquals("com.starsea.expedition", scheme.get().pendingDownload.pkgName);
        assertEquals(12, scheme.get().pendingDownload.versionCode);
        assertTrue(scheme.get().pendingDownload.url.endsWith("31"));
        // The download starts once the link's page is gone.
        scheme.pause().stop().destroy();
        Intent[] service = {null};
        assertTrue(waitFor(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && DownloadServer.class.getName().equals(service[0].getComponent().getClassName())));
        assertEquals(scheme.get().pendingDownload.url, ((DownloadFileBean) service[0].getParcelableExtra(DownloadServer.KEY_DATA)).url);
    }

    static Dialog showing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private void newerRelease() {
        JSONObject release = server.store.first("config", r -> "release".equals(r.getString("key"))).getJSONObject("value");
        release.put("versionCode", 2026111800);
        release.put("versionName", "5.2");
    }

    static Intent started(Consumer<Activity> navigator) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        navigator.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    @Config(shadows = {ScreenCapture.Frames.class, ScreenCapture.Planes.class})
    public void aMembersTranslateOnALocalizedGameReadsTheScreenAndShowsTheTranslationOverIt() throws Exception {
        MainActivity main = SpeedJobsTest.speedTab("13800000002");
        // The localized game asks for translation first (the member has translations left).
        Phone.scrollTo(main, "赛道狂飙");
        Phone.tapIn(main, "赛道狂飙", "加速");
        see(main, "游玩该游戏需要汉化翻译");
        see(main, "剩余翻译次数：5");
        tap(main, "开始加速");
        tap(main, "美服");
        Activity page = Phone.next();
        // The translate switch: the floating-window permission (granted on this phone), then the
        // screen-capture consent, after which the page shows the capture running.
        ShadowSettings.setCanDrawOverlays(true);
        tap(page, "未开启");
        Phone.next();
        MediaProjectionActivity capture = Phone.next(MediaProjectionActivity.class);
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ScreenCapture.consent());
        see(page, "截屏中");
        Phone.service(ScreenShotService.class);
        Phone.closed(capture, page);
        // Over the game: the recording's countdown, stopped by a tap, then the translate icon.
        FloatingPresenter floating = FloatingActivityLifecycleCallbacks.getInstance().floatingController;
        Phone.pass(java.time.Duration.ofSeconds(4));
        tap(floating.dialogView.countdownView);
        assertEquals("录屏内容已保存至相册", ShadowToast.getTextOfLatestToast());
        // The screen shows a Japanese line; a tap on 翻译 reads it and lays its translation over it.
        Rect place = new Rect(20, 100, 120, 130);
        MLTextAnalyzer.setTestBlocks(Arrays.asList(new MLText.Block(Arrays.asList(new MLText.TextLine("はじめる", place)))));
        ImageOCRecognizer.setTestRegions(Arrays.asList(new Region(Arrays.asList(new Line("はじめる", new Rect_Line(new Point(20, 100),
                new Point(120, 100), new Point(120, 130), new Point(20, 130)))))));
        tap(floating.iconView.getView());
        // The capture waits for its frame, on the app's clock too.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return floating.menuView != null && floating.menuView.getView().isAttachedToWindow() && floating.menuView.resultsLayout.getChildCount() == 2;
        }));
        // The line's place blurred, and over it the translation drawn (the stand-in translates a
        // text as itself).
        View blurred = floating.menuView.resultsLayout.getChildAt(0);
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) blurred.getLayoutParams();
        assertTrue(new Rect(at.leftMargin, at.topMargin, at.leftMargin + at.width, at.topMargin + at.height).contains(place));
        OCRResultBean drawn = ((FloatingTranslateContentView) floating.menuView.resultsLayout.getChildAt(1)).results.get(0);
        assertEquals("はじめる", drawn.layout.getText().toString().trim());
        assertTrue(new Rect((int) drawn.left, (int) drawn.top, (int) drawn.right, (int) drawn.bottom).contains(place));
        // The translation service used one of the member's five translations.
        assertEquals(4, server.store.byId("users", "2").getIntValue("remainingTranslateTimes"));
        // A tap on the translation closes it, and the icon is back.
        tap(floating.menuView.getView());
        assertTrue(waitFor(() -> floating.iconView.getView().isAttachedToWindow() && !floating.menuView.getView().isAttachedToWindow()));
        // Over a screen with no text (the capture asks its consent again: one capture a consent),
        // the failure is told, the 翻译中... note goes, the icon is back and no translation is used.
        MLTextAnalyzer.setTestBlocks(null);
        ImageOCRecognizer.setTestRegions(null);
        tap(floating.iconView.getView());
        capture = Phone.next(MediaProjectionActivity.class);
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ScreenCapture.consent());
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return "翻译失败".equals(ShadowToast.getTextOfLatestToast()) && floating.iconView.getView().isAttachedToWindow();
        }));
        assertEquals("翻译中...", floating.recordView.messageView.getText().toString());
        assertFalse(floating.recordView.getView().isAttachedToWindow());
        assertEquals(4, server.store.byId("users", "2").getIntValue("remainingTranslateTimes"));
    }

    @Test
    public void aMemberWithNoTranslationsLeftIsToldSoAtTheTranslateSwitch() throws Exception {
        server.store.byId("users", "2").put("remainingTranslateTimes", 0);
        MainActivity main = SpeedJobsTest.speedTab("13800000002");
        Phone.scrollTo(main, "赛道狂飙");
        Phone.tapIn(main, "赛道狂飙", "加速");
        tap(main, "开始加速");
        tap(main, "美服");
        Activity page = Phone.next();
        // The switch asks for no permission: it tells the translations are used up, and 确定 opens where more are had.
        tap(page, "未开启");
        see(page, "翻译次数已用完，开通会员即可继续使用翻译");
        tap(page, "确定");
        assertTrue(Phone.next().getIntent().getStringExtra("url").startsWith("http"));
    }
}
