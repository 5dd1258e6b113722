package cn.jaldenex.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

import static cn.jaldenex.StartTest.waitFor;
import static cn.jaldenex.community.CommunityJobsTest.login;

import app.dialog.AnnouncementDialog;
import app.dialog.AppUpdateTipDialog;
import app.common.listener.permission.PermissionListenerImpl;
import app.core.presenter.base.PermissionRequestPresenter;
import app.dialog.ShareDialog;
import app.download.notify.NotificationIntents;
import app.emoji.DialogManager;
import app.emoji.GameUpdateManager;
import app.emoji.PopupManager;
import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;
import app.floating.window.FloatingPresenter;
import app.ocr.translate.OcrDispatcher;
import case_.try_.static_.goto_.settings.DownloadGameIcpConfigRequest;
import cn.jaldenex.ocr.base.OcrApplication;
import ocr.floating.lifecycle.FloatingActivityLifecycleCallbacks;
import app.ocr.translate.OcrRecognizer;
import app.ocr.translate.PapagoTranslator;
import app.pay.huawei.ShareResultCallback;
import app.emoji.SettingsHelper;
import app.tracking.events.FloatViewTracker;
import app.message.AdManager;
import app.message.AgeGroupConfigManager;
import app.emoji.ActivateConfigManager;
import app.message.ConfigManager;
import app.message.counter.SystemMsgCounter;
import app.navigation.MainActivityNavigator;
import app.prefs.CommonPreferences;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.app.NoticeActivity;
import cn.jaldenex.app.MediaProjectionActivity;
import app.home.binding.WebViewFragment;
import app.ui.game.editor.GameEditorRecommendFragment;
import app.navigation.LoginNavigator;
import app.navigation.WebPageNavigator;
import cn.jaldenex.bean.common.PushBean;
import cn.jaldenex.js.CCWebViewJs;
import cn.jaldenex.ocr.bean.OCRResultBean;
import app.home.binding.GameArchiveFragment;
import app.download.speed.action.DownloadManager;
import app.net.request.config.UrlConfig;
import app.setting.ui.SettingFragment;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.app.BehindActivity;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.application.PermissionApplication;
import cn.jaldenex.app.SchemeActivity;
import cn.jaldenex.aspect.ViewClickAspect;
import cn.jaldenex.receiver.NoticeReceiver;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.services.DownloadServer;
import cn.jaldenex.speed.DownloadJobsTest;
import stub.server.StubServer;

/** Shell pages as the app opens them: settings, the self-update prompt, deep links. */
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

    /** Runs a navigator call from a plain page and opens the page it starts in its host. */
    static BaseActivity open(Consumer<Activity> navigator) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        navigator.accept(from);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static String pageOf(Intent intent) {
        return intent.getStringExtra("f_class");
    }

    @Test
    public void settingsKeepTheSwitchesAndOpenTheDeveloperPageAfterTenTaps() {
        BaseActivity host = open(LoginNavigator::openAccountSettings);
        assertTrue(host.fragment instanceof SettingFragment);
        boolean wifiOnly = SettingsHelper.getInstance().isDownByWifi();
        host.findViewById(R.id.Dn).performClick();
        assertEquals(!wifiOnly, SettingsHelper.getInstance().isDownByWifi());

        for (int i = 0; i < 11; i++) {
            // Taps apart as a user's are: the double-tap guard drops those within half a second.
            ViewClickAspect.clearRecords();
            host.findViewById(R.id.dn).performClick();
        }
        Intent developer = shadowOf(host).getNextStartedActivity();
        assertEquals(GameArchiveFragment.class.getName(), pageOf(developer));
        // The developer page: the base chosen there is the one the requests go to.
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, developer).setup().get();
        ((android.view.ViewGroup) page.findViewById(R.id.id)).getChildAt(0).performClick();
        page.findViewById(R.id.hd).performClick();
        assertTrue(UrlConfig.getApiUrlFormat().startsWith("http://test-api.example/app/"));

        // The cache is not cleared while a download is pending.
        DownloadManager.getInstance().pendingUrls.add(server.getBaseUrl() + "files/a.apk");
        host.findViewById(R.id.pn).performClick();
        assertEquals(host.getString(R.string.W1), ((TextView) showing().findViewById(R.id.p8)).getText().toString());
    }

    @Test
    public void twoQuickClicksOnAHandlerRunItOnce() throws Exception {
        BaseActivity host = open(LoginNavigator::openAccountSettings);
        boolean wifiOnly = SettingsHelper.getInstance().isDownByWifi();
        host.findViewById(R.id.Dn).performClick();
        host.findViewById(R.id.Dn).performClick();
        assertEquals(!wifiOnly, SettingsHelper.getInstance().isDownByWifi());
        Thread.sleep(500);
        host.findViewById(R.id.Dn).performClick();
        assertEquals(wifiOnly, SettingsHelper.getInstance().isDownByWifi());
    }

    @Test
    public void aNewerReleaseOnTheServerShowsTheUpdateDialog() throws Exception {
        newerRelease();
        BaseActivity host = open(LoginNavigator::openAccountSettings);
        host.findViewById(R.id.mn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateTipDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppUpdateTipDialog && dialog.isShowing());
        assertEquals(host.getString(R.string.s1, "5.2"), ((TextView) dialog.findViewById(R.id.j5)).getText().toString());
        host.finish();
    }

    @Test
    public void deepLinksOpenTheirPages() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sbapp://app/game_detail?id=3"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        Intent next = shadowOf(scheme).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
        // The editor-list link, through openCodeDetail: the rebate form its line names.
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("sbapp://app/editor_list"));
        scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        assertEquals(app.core.fragment.game.bt.GameBtInfoCommitFragment.class.getName(), pageOf(shadowOf(scheme).getNextStartedActivity()));
    }

    @Test
    public void aDownloadLinkBuildsItsDownloadFromTheQuery() throws Exception {
        login();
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
    public void startUpPopupsShowOneAtATimeByPriority() throws Exception {
        newerRelease();
        CommonPreferences.getInstance().setPrivacyInitialized();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                started(from -> MainActivityNavigator.openMainDefault(from, 1))).setup();
        // The update (priority 100) first, alone; the announcement (99) once it is closed.
        waitFor(() -> showing() instanceof AppUpdateTipDialog);
        assertTrue(showing() instanceof AppUpdateTipDialog);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        showing().dismiss();
        waitFor(() -> showing() instanceof AnnouncementDialog);
        assertTrue(showing() instanceof AnnouncementDialog);
        main.get().finish();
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
    public void pagesAndTabsAreTrackedToTheAnalyticsSdks() {
        CommonPreferences.getInstance().setPrivacyInitialized();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                started(from -> MainActivityNavigator.openMainDefault(from, 1))).setup();
        main.get().findViewById(R.id.kv).performClick();
        assertTrue(MobclickAgent.events.stream().anyMatch(e -> FloatViewTracker.EVENT_ID.equals(e[0]) && FloatViewTracker.RECOMMEND.equals(e[1])));
        assertTrue(TalkingDataSDK.events.stream().anyMatch(e -> FloatViewTracker.EVENT_ID.equals(e[0])));

        ActivityController<BaseActivity> settings = Robolectric.buildActivity(BaseActivity.class,
                started(LoginNavigator::openAccountSettings)).setup();
        assertTrue(TalkingDataSDK.pages.contains("begin:SettingFragment"));
        settings.pause();
        assertEquals("end:SettingFragment", TalkingDataSDK.pages.get(TalkingDataSDK.pages.size() - 1));
        main.get().finish();
    }

    @Test
    public void pushedNoticesAreCountedAndTheirTapsOpenTheirPages() {
        int before = SystemMsgCounter.getInstance().getCount();
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.setPackage("cn.jaldenex");
        push.putExtra("cn.jpush.android.MSG_ID", "m1");
        push.putExtra("cn.jpush.android.MESSAGE", "{\"messageType\":\"notice\",\"contentType\":2,\"userId\":\"\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, SystemMsgCounter.getInstance().getCount());

        // Tapping a pushed inner link opens it through its deep link.
        PushBean tapped = new PushBean();
        tapped.contentType = 20;
        tapped.msgTitle = "活动";
        tapped.objectTitle = server.getBaseUrl() + "h5/activity?id=1";
        RuntimeEnvironment.getApplication().sendBroadcast(NotificationIntents.buildActionIntent(NoticeReceiver.ACTION_PUSH_MSG, tapped));
        shadowOf(Looper.getMainLooper()).idle();
        Uri opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("/inner_link", opened.getPath());
        assertEquals(tapped.objectTitle, Uri.decode(opened.getQueryParameter("url")));
    }

    @Test
    public void theSplashAdFindsNoFillAndTheAppGoesOn() throws Exception {
        JSONObject adConf = new JSONObject();
        adConf.put("openScreenAd", 1);
        server.store.first("config", r -> "baseConfig".equals(r.getString("key"))).getJSONObject("value").put("tikTokAdConf", adConf);
        ConfigManager.instance = null;
        waitFor(() -> ConfigManager.getInstance().isSplashAdOn());
        assertTrue(ConfigManager.getInstance().isSplashAdOn());

        boolean[] wentOn = {false};
        AdManager.getInstance().showSplashAd(Robolectric.buildActivity(Activity.class).setup().get(), () -> wentOn[0] = true);
        waitFor(() -> wentOn[0]);
        assertTrue(wentOn[0]);
    }

    @Test
    public void webPagesLoadAndTheirBridgeOpensLinks() throws Exception {
        String faq = server.getBaseUrl() + "h5/faq";
        BaseActivity host = open(from -> WebPageNavigator.openUrl(from, faq, "常见问题"));
        WebViewFragment page = (WebViewFragment) host.fragment;
        assertEquals(faq, shadowOf(page.webView).getLastLoadedUrl());

        CCWebViewJs bridge = (CCWebViewJs) shadowOf(page.webView).getJavascriptInterface("cc");
        bridge.openUrl(server.getBaseUrl() + "h5/game/detail/3", "详情");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewFragment.class.getName(), pageOf(next));
        assertEquals(server.getBaseUrl() + "h5/game/detail/3", next.getStringExtra("url"));

        // An outer link goes to the browser, once the user is told so.
        bridge.openUrl("https://example.org/a#outer_link", "");
        shadowOf(Looper.getMainLooper()).idle();
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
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
    public void theShareSheetCopiesThePageLinkAndHandsItToQq() throws Exception {
        String detail = server.getBaseUrl() + "h5/game/detail/3";
        BaseActivity host = open(from -> WebPageNavigator.openUrl(from, server.getBaseUrl() + "h5/faq", "常见问题"));
        CCWebViewJs bridge = (CCWebViewJs) shadowOf(((WebViewFragment) host.fragment).webView).getJavascriptInterface("cc");
        bridge.share("星海远征", "来一起玩", detail, server.getBaseUrl() + "files/icon.png");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = showing();
        assertTrue(sheet instanceof ShareDialog);
        sheet.findViewById(R.id.E8).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(detail, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With QQ on the phone the page goes to it; its stand-in ends the share cancelled, and the caller is told so.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(host.getPackageManager()).installPackage(qq);
        int[] cancelled = {0};
        DialogManager.getInstance().showActionDialog(host, "星海远征", "来一起玩", detail, "", false, new ShareResultCallback() {
            @Override
            public void onSuccess(int type) {
            }

            @Override
            public void onFail(int type) {
            }

            @Override
            public void onCancel(int type) {
                cancelled[0] = type;
            }
        });
        showing().findViewById(R.id.F8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancelled[0]);
    }

    @Test
    public void recognisedScreenTextIsTranslatedAndDrawnBackOverItsPlace() throws Exception {
        // What agreeing to the privacy policy starts, the screen translate among it.
        BoxApplication.instance.initThirdPartySdks();
        login();
        OCRResultBean line = new OCRResultBean();
        line.left = 10;
        line.top = 10;
        line.right = 60;
        line.bottom = 30;
        line.text = "はじめる";
        OcrRecognizer.getInstance().recognizedTexts = new java.util.ArrayList<>(java.util.Arrays.asList("はじめる"));
        PapagoTranslator.getInstance().startTranslate("screen-1", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888),
                "はじめる", java.util.Arrays.asList("はじめる"), java.util.Arrays.asList(line));
        waitFor(() -> line.translateText != null);
        // The stand-in's translation is the text itself, drawn over the blurred place it was read from.
        assertEquals("はじめる", line.translateText);
        assertTrue(line.bytes.length > 0);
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
    public void afterTheLastPopupTheAdRunsThenTheFreeSpeedPopupOpens() throws Exception {
        login();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        PopupManager.getInstance().resetState();
        // The coupons come back empty: no popup is left in the queue.
        PopupManager.getInstance().showCoupons(main, new DiscountCouponsResultBean(), false, false, null);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent popup = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewFragment.class.getName(), pageOf(popup));
        assertTrue(popup.getStringExtra("url").contains("taskDurationPopUp"));
    }

    @Test
    public void theFloatingIconGivesWayToTheTranslationAndComesBackOnATap() {
        BoxApplication.instance.initThirdPartySdks();
        CommonPreferences.getInstance().setPrivacyInitialized();
        Intent start = started(from -> MainActivityNavigator.openMainDefault(from, 1));
        // Turned on by the speed page's translate switch before the game is opened.
        OcrApplication.getInstance().setOcrEnabled(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, start).setup();
        FloatingPresenter floating = FloatingActivityLifecycleCallbacks.getInstance().floatingController;
        assertTrue(floating.iconView.getView().isAttachedToWindow());

        OCRResultBean line = new OCRResultBean();
        line.right = 60;
        line.bottom = 30;
        line.translateText = "开始";
        OcrDispatcher.obtain().onResults(java.util.Arrays.asList(line));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始", ((TextView) floating.menuView.resultsLayout.getChildAt(0)).getText().toString());
        assertFalse(floating.iconView.getView().isAttachedToWindow());

        floating.menuView.getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(floating.iconView.getView().isAttachedToWindow());
        assertFalse(floating.menuView.getView().isAttachedToWindow());
        OcrApplication.getInstance().setOcrEnabled(false);
        main.get().finish();
    }
}
