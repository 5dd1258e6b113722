package cn.jaldenex.speed;

import static cn.jaldenex.StartTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import app.pay.huawei.UserManager;
import app.prefs.CommonPreferences;
import app.resource.copy.SafStorage;
import app.speed.launch.VpnStarter;
import app.speed.list.GameSpeedDetailFragment;
import app.speed.list.GameSpeedDetailFragment2;
import cn.jaldenex.Phone;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.services.ResourceDownloadServer;
import main.MainFragment;
import com.ss.android.ui.LocalVpnService;
import stub.server.StubServer;

/** The accelerator, from the main screen's speed tab by taps, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpeedJobsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The first run to the main screen, the announcement closed, the seed user logged in (none: logged out), the speed tab. */
    public static MainActivity speedTab(String phone) throws Exception {
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        if (phone != null) {
            Phone.login(main, phone);
            // The user's speed time comes in after the login (the free-use gate reads it).
            assertTrue(Phone.waitFor(() -> UserManager.getInstance().canUseSpeed()));
        }
        Phone.tap(main, R.id.lv);
        return main;
    }

    /** The game's 加速 on the speed tab, then the region in the region dialog: the speed page it opens. */
    public static BaseActivity speedPage(MainActivity main, String game, String region) throws Exception {
        Phone.tapIn(main, game, "加速");
        Phone.tap(main, region);
        return (BaseActivity) Phone.next();
    }

    /**
     * The speed page starts the speed-up itself after a moment: the server's tunnel for the region,
     * then the system's VPN consent, agreed. The local VPN service is started with the tunnel, builds
     * its tun on the phone's VPN interface and starts its proxy, whose stand-in reports it connected.
     */
    public static ServiceController<LocalVpnService> speedUp(Activity page) throws Exception {
        Phone.pass(Duration.ofSeconds(2));
        Activity consent = Phone.next();
        ShadowActivity.IntentForResult ask = shadowOf(consent).getNextStartedActivityForResult();
        assertEquals(6227, ask.requestCode);
        shadowOf(consent).receiveResult(ask.intent, Activity.RESULT_OK, null);
        ServiceController<LocalVpnService> vpn = Robolectric.buildService(LocalVpnService.class, started("start")).create().startCommand(0, 1);
        Phone.see(page, "已加速00:00:0");
        return vpn;
    }

    @Test
    public void speedTabListsTheServersGames() throws Exception {
        MainActivity main = speedTab(null);
        // Each row: the name, its regions, its version and the speed button.
        Phone.see(main, "星海远征");
        Phone.see(main, "亚服 / 美服");
        Phone.see(main, "V1.1.0");
        Phone.scrollTo(main, "赛道狂飙");
        Phone.scrollTo(main, "迷雾之城");
    }

    @Test
    public void speedUpGoesThroughTheRegionChoiceToTheSpeedPage() throws Exception {
        MainActivity main = speedTab("13800000001");
        Phone.tapIn(main, "星海远征", "加速");
        // The members' region for a user who is not one: the route dialog; its normal route offers the regions again.
        Phone.tap(main, "美服");
        Phone.see(main, "会员专属线路");
        Phone.tap(main, "使用普通线路");
        Phone.tap(main, "亚服");
        BaseActivity page = (BaseActivity) Phone.next();
        // Not a member: the basic speed page, for the game and the chosen region (kept for the next time).
        assertTrue(page.fragment instanceof GameSpeedDetailFragment2);
        Phone.see(page, "星海远征");
        assertEquals(1, CommonPreferences.getAccountState().getSavedRegion("1").mappingId);
    }

    @Test
    public void speedPageRunsTheTunnelUntilStopped() throws Exception {
        MainActivity main = speedTab("13800000001");
        Activity page = speedPage(main, "星海远征", "亚服");
        ServiceController<LocalVpnService> vpn = speedUp(page);
        LocalVpnService service = vpn.get();
        assertEquals("CC正在加速星海远征", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        Phone.see(page, "0ms");
        assertEquals("网络延迟：0ms", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        assertTrue(VpnStarter.getInstance().isRunning());
        // Another game's 加速 meanwhile asks before switching the speed-up to it; 取消 keeps this one.
        Phone.scrollTo(main, "赛道狂飙");
        Phone.tapIn(main, "赛道狂飙", "加速");
        Phone.see(main, "正在加速中，确定切换到加速赛道狂飙吗？");
        Phone.tap(main, "取消");
        assertTrue(VpnStarter.getInstance().isRunning());
        // Stop, confirmed: the service is told to stop, the proxy reports stopped and the page closes.
        Phone.tap(page, "停止加速");
        Phone.tap(page, "停止");
        vpn.withIntent(started("stop")).startCommand(0, 2);
        assertTrue(waitFor(page::isFinishing));
        assertFalse(VpnStarter.getInstance().isRunning());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void consoleSpeedUpFromTheSpeedTabsMenu() throws Exception {
        MainActivity main = speedTab("13800000001");
        Phone.tap(main, R.id.Mw);
        Activity consoles = Phone.next();
        // The console games only, each with its speed button.
        Phone.see(consoles, "迷雾之城");
        Phone.see(consoles, "像素农场");
        assertFalse(Phone.screen(consoles).contains("星海远征"));
        // A console game's region and connection mode, then its speed page.
        Phone.tapIn(consoles, "像素农场", "加速");
        Phone.see(consoles, "手机热点加速");
        Phone.tap(consoles, "WiFi共享加速");
        Phone.tap(consoles, "亚服");
        Activity page = Phone.next();
        Phone.see(page, "像素农场");
        // Sped up, the game is entered through its config page, whose first step for shared Wi-Fi joins the Wi-Fi.
        speedUp(page);
        Phone.tap(page, "跳过，进入游戏");
        Phone.see(Phone.next(), "连接WiFi");
    }

    @Test
    public void tellUsSendsAnInstalledGameTheListLacks() throws Exception {
        MainActivity main = speedTab("13800000001");
        install("com.example.puzzle", "拼图物语", 3);
        Phone.scrollTo(main, "没有找到想加速的游戏？告诉我们");
        Phone.tap(main, "没有找到想加速的游戏？告诉我们");
        Activity tellUs = Phone.next();
        Phone.tapIn(tellUs, "拼图物语", "申请加速");
        assertTrue(waitFor(tellUs::isFinishing));
        JSONObject sent = server.store.first("feedback", r -> "com.example.puzzle".equals(r.getString("packageName")));
        assertEquals("拼图物语", sent.getString("name"));
        assertEquals("booster/server/feedback", sent.getString("path"));
    }

    @Test
    public void speedFeedbackFromTheSpeedPagesHelperSendsTheProblem() throws Exception {
        MainActivity main = speedTab("13800000002");
        Activity page = speedPage(main, "星海远征", "美服");
        Phone.tap(page, "游戏助手");
        Phone.tap(page, "问题反馈");
        Activity feedback = Phone.next();
        Phone.see(feedback, "星海远征");
        Phone.tap(feedback, "游戏闪退");
        Phone.type(feedback, R.id.ni, "加速后延迟依然很高，经常掉线");
        Phone.type(feedback, R.id.hi, "13800000002");
        Phone.tap(feedback, "提交");
        assertTrue(waitFor(() -> server.store.first("feedback", r -> "runtime/feedback/submit".equals(r.getString("path"))) != null));
        JSONObject sent = server.store.first("feedback", r -> "runtime/feedback/submit".equals(r.getString("path")));
        assertEquals("2", sent.getString("contentType"));
        assertEquals("com.example.stars", sent.getString("packageName"));
        assertEquals("加速后延迟依然很高，经常掉线", sent.getString("otherRemark"));
    }

    @Test
    public void helperRowsOpenTheFaqPageAndTheDownloadTip() throws Exception {
        MainActivity main = speedTab(null);
        Phone.tapIn(main, "星海远征", "常见问题");
        Activity faq = Phone.next();
        assertEquals(server.getBaseUrl() + "h5/faq", faq.getIntent().getStringExtra("url"));
        Phone.tapIn(main, "赛道狂飙", "资源包下载");
        Phone.see(main, "资源包约 1MB，下载后自动放入游戏目录。");
        // The pack is not downloaded yet: the tip's button, shown after a moment, downloads it and says so.
        Phone.pass(Duration.ofMillis(300));
        assertEquals("下载|", Phone.texts(Phone.dialog().findViewById(R.id.a6)));
    }

    @Test
    public void resourcePackFromItsSpeedRowIsPlacedInTheGamesData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadJobsTest.phoneWithStorage(app);
        // The user has let the app install and granted it the Android/data folder.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        app.getContentResolver().takePersistableUriPermission(SafStorage.ANDROID_DATA_TREE_URI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        MainActivity main = speedTab("13800000002");
        Phone.tapIn(main, "赛道狂飙", "下载资源");
        Phone.service(ResourceDownloadServer.class);
        File placed = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.racing/files/save/resource-racing.dat");
        assertTrue(waitFor(placed::exists));
        assertTrue(placed.length() > 0);
    }

    @Test
    public void installedAndRemovedGamesComeAndGoOnTheSpeedTab() throws Exception {
        MainActivity main = speedTab("13800000002");
        Phone.see(main, "星海远征");
        // The system installs 赛道狂飙 and says so: the game is sent as played and its row comes first.
        View tab = ((MainFragment) main.fragment).presenter.getFragments().get(MainFragment.tabAccelerate).getView();
        install("com.example.racing", "赛道狂飙", 12);
        assertTrue(waitFor(() -> server.store.first("played", r -> "2".equals(r.getString("userId")) && "2".equals(r.getString("gameId"))) != null));
        assertTrue(Phone.texts(tab), waitFor(() -> Phone.texts(tab).indexOf("赛道狂飙") < Phone.texts(tab).indexOf("星海远征")));
        // Removed: its row goes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.racing");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.racing")));
        assertTrue(Phone.texts(tab), waitFor(() -> !Phone.texts(tab).contains("赛道狂飙")));
        Phone.see(main, "星海远征");
    }

    /** The system installs the package (signed, as every package is) and broadcasts it as added. */
    static void install(String packageName, String label, int versionCode) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.versionName = "1." + versionCode;
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = app.getCacheDir().getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
    }

    /** The VPN service start the app asked for, with its type (start, stop). */
    static Intent started(String type) throws InterruptedException {
        Intent[] next = {null};
        assertTrue("no VPN " + type, waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && LocalVpnService.class.getName().equals(next[0].getComponent().getClassName()) && type.equals(next[0].getStringExtra("TYPE"))));
        return next[0];
    }

    // ---------------------------------------------------------------- the rules the speed-up rests on

    @Test
    public void speedUpAsksALoggedOutUserToLogIn() throws Exception {
        MainActivity main = speedTab(null);
        Phone.tapIn(main, "星海远征", "加速");
        Activity login = Phone.next();
        Phone.see(login, "手机号登录");
    }

    @Test
    public void aNewUserWithNoSpeedTimeIsOfferedFreeTimeForAPaidRegion() throws Exception {
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        Phone.login(main, "13900000055");
        // No member and no time: the Mine header's 领时长 (a touch on its word) opens the free-time page.
        Phone.touch(main, "领时长");
        Activity freeTime = Phone.next();
        assertTrue(freeTime.getIntent().getStringExtra("url").contains("taskDurationPopUp"));
        freeTime.finish();
        Phone.closed(freeTime, main);
        Phone.tap(main, R.id.lv);
        Phone.tapIn(main, "星海远征", "加速");
        Phone.tap(main, "美服");
        // The paid region needs time: the offer's 领取会员 asks the server, which has none to give.
        Phone.tap(main, "领取会员");
        assertTrue(Phone.waitFor(() -> "暂无可领取的会员".equals(Phone.toast())));
    }

    @Test
    public void memberGetsTheMembersRegionAndTheMemberSpeedPage() throws Exception {
        MainActivity main = speedTab("13800000002");
        assertTrue(UserManager.getInstance().isVipNow());
        BaseActivity page = speedPage(main, "星海远征", "美服");
        assertTrue(page.fragment instanceof GameSpeedDetailFragment);
        Phone.see(page, "停止加速");
        // The page asks the server for the members' region's tunnel, which it grants to a member: the VPN consent.
        Phone.pass(Duration.ofSeconds(2));
        assertEquals(com.ss.android.ui.VPNActivity.class, Phone.next().getClass());
    }

    @Test
    public void routeDialogsMemberButtonOpensTheMemberCentre() throws Exception {
        MainActivity main = speedTab("13800000001");
        Phone.tapIn(main, "星海远征", "加速");
        Phone.tap(main, "美服");
        Phone.tap(main, "开通会员");
        Activity web = Phone.next();
        assertEquals(app.home.binding.WebViewFragment.class.getName(), web.getIntent().getStringExtra(app.navigation.ActivityLauncher.KEY_CLASS));
    }
}
