package cn.jaldenex.speed;

import static cn.jaldenex.StartTest.texts;
import static cn.jaldenex.StartTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;


import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.navigation.MainActivityNavigator;
import app.prefs.CommonPreferences;
import main.MainFragment;
import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.net.request.account.PasswordLoginRequest;
import app.net.request.callback.CallbackDispatcher;
import app.pay.huawei.UserManager;
import app.speed.launch.SpeedLauncher;
import app.speed.launch.VpnStarter;
import app.navigation.IntentNavigator;
import app.speed.list.GameSpeedDetailFragment2;
import app.speed.list.GameSpeedListFragment;
import app.navigation.ActivityLauncher;
import cn.jaldenex.PhoneHost;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import app.image.ApkManager;
import android.widget.RadioButton;
import case_.try_.while_.final_.gamefeedback.FeedbackFragment;
import app.speed.list.GameSpeedTellUsFragment;
import com.alibaba.fastjson.JSONObject;
import cn.jaldenex.app.BaseActivity;
import ui.speed.switchlist.SwitchSpeedListFragment;
import android.app.Activity;
import android.app.Application;
import org.robolectric.shadows.ShadowActivity;
import com.ss.android.ui.LocalVpnService;
import com.ss.android.ui.PingService;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.ui.VPNActivity;
import cn.jaldenex.app.GameSpeedDetailActivity;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.R;
import cn.jaldenex.app.MainActivity;
import stub.server.StubServer;

/** Accelerator jobs, run from the app's own pages against the server stand-in. */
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

    /** The rows a list shows, laid out on a screen tall enough for all of them (the page stacks its header views above the list). */
    static String rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return texts(list);
    }

    /** Logs in as a seeded user the way the login page does on the server's reply. */
    static void login(String phone) throws Exception {
        PasswordLoginRequest request = new PasswordLoginRequest();
        request.setPhone(phone);
        request.setPassword("123456");
        UserLoginBean[] reply = {null};
        request.setListener(new CallbackDispatcher<UserLoginBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserLoginBean> response) {
                reply[0] = response.data;
            }
        });
        request.execute();
        waitFor(() -> reply[0] != null);
        UserManager.getInstance().onLogin(reply[0]);
    }

    /** Opens the main screen on the speed tab and waits for its list. */
    static MainActivity speedTab(List<GameSpeedItemBean> items) throws Exception {
        CommonPreferences.getInstance().setPrivacyInitialized();
        MainActivityNavigator.openMainDefault(RuntimeEnvironment.getApplication(), MainFragment.tabAccelerate);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        GameSpeedListFragment page = (GameSpeedListFragment) ((MainFragment) main.fragment).presenter.getFragments().get(1);
        waitFor(() -> page.items.size() >= 3);
        items.addAll(page.items);
        return main;
    }

    /** The last dialog of the type that is showing (other dialogs may come and go meanwhile). */
    static Dialog shown(Class<? extends Dialog> type) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).orElse(null);
    }

    /** Clicks the first shown view under root whose text is the given one. */
    static boolean click(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick() || true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void speedTabListsTheGamesFromTheServer() throws Exception {
        // The speed page records each game it speeds up (saveSettingKey): the list puts the last one first.
        app.core.config.SpeedConfigManager.getSpeedConfig().saveKey("com.example.mistcity");
        List<GameSpeedItemBean> items = new ArrayList<>();
        MainActivity main = speedTab(items);
        GameSpeedListFragment page = (GameSpeedListFragment) ((MainFragment) main.fragment).presenter.getFragments().get(1);
        String shown = rows(page.rootView.findViewById(R.id.wv));
        assertTrue(shown, shown.contains("星海远征") && shown.contains("赛道狂飙") && shown.contains("迷雾之城"));
        assertEquals("迷雾之城", items.get(0).gameName);
    }

    @Test
    public void speedStartGoesThroughRegionChoiceToTheSpeedPage() throws Exception {
        List<GameSpeedItemBean> items = new ArrayList<>();
        MainActivity main = speedTab(items);
        GameSpeedItemBean stars = items.stream().filter(i -> "星海远征".equals(i.gameName)).findFirst().get();

        // Not logged in: the login page opens, and the speed-up goes on once the user has logged in.
        SpeedLauncher.startSpeed(main, stars.speedGame);
        assertEquals(case_.try_.while_.login.OauthLoginFragment.class.getName(), started(cn.jaldenex.app.TransparentActivity.class).getStringExtra(ActivityLauncher.KEY_CLASS));
        login("13800000001");
        // The user's speed time, as the login page loads it: 3600 s left, so the free-use gate lets a paid region through.
        cn.jaldenex.application.BoxApplication.instance.refreshUserInfo();
        waitFor(() -> UserManager.getInstance().canUseSpeed());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        waitFor(() -> shown(app.dialog.RegionDialog.class) != null);
        // A VIP region for a user without VIP: the route dialog, nothing saved; its normal-route choice offers the regions again.
        assertTrue(click(shown(app.dialog.RegionDialog.class).getWindow().getDecorView(), "美服"));
        assertEquals(null, CommonPreferences.getAccountState().getSavedRegion(stars.speedGame.getGameId()));
        shown(app.dialog.RouteDialog.class).findViewById(R.id.oM).performClick();
        cn.jaldenex.aspect.ViewClickAspect.clearRecords();
        assertTrue(click(shown(app.dialog.RegionDialog.class).getWindow().getDecorView(), "亚服"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GameSpeedDetailActivity.class.getName(), next.getComponent().getClassName());
        // Not a VIP: the basic speed page.
        assertEquals(GameSpeedDetailFragment2.class.getName(), next.getStringExtra(ActivityLauncher.KEY_CLASS));
        assertEquals(1, CommonPreferences.getAccountState().getSavedRegion(stars.speedGame.getGameId()).mappingId);
    }

    @Test
    public void speedPageStartsTheTunnelForTheGame() throws Exception {
        List<GameSpeedItemBean> items = new ArrayList<>();
        MainActivity main = speedTab(items);
        login("13800000001");
        GameSpeedItemBean stars = items.stream().filter(i -> "星海远征".equals(i.gameName)).findFirst().get();
        IntentNavigator.startSpeedGame(main, stars.speedGame, 1, false);
        Intent intent = shadowOf(main).getNextStartedActivity();
        GameSpeedDetailActivity host = Robolectric.buildActivity(GameSpeedDetailActivity.class, intent).setup().get();
        GameSpeedDetailFragment2 page = (GameSpeedDetailFragment2) host.fragment;
        waitFor(() -> texts(page.rootView).contains("星海远征"));
        assertTrue(texts(page.rootView).contains("星海远征"));

        page.presenter.onAssistClick(page.runningView);
        // The server's tunnel settings for the game and region go to the VPN consent page.
        VPNDataBean tunnel = started(VPNActivity.class).getParcelableExtra(VPNActivity.KEY_DATA);
        assertEquals("1", tunnel.gameId);
        assertEquals(UserManager.getInstance().getUserToken(), tunnel.token);
        assertEquals("1", tunnel.mappingId);

        // A VIP member gets the full speed page (membership granted by the test itself: the stand-in sells none).
        server.store.byId("users", "2").put("isVip", 2);
        server.store.byId("users", "2").put("endTime", 4102444800000L);
        login("13800000002");
        cn.jaldenex.application.BoxApplication.instance.refreshUserInfo();
        waitFor(() -> UserManager.getInstance().isVipNow());
        IntentNavigator.startSpeedGame(main, stars.speedGame, 1, false);
        GameSpeedDetailActivity vip = Robolectric.buildActivity(GameSpeedDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(vip.fragment instanceof app.speed.list.GameSpeedDetailFragment);
        assertTrue(texts(vip.fragment.getView()), waitFor(() -> texts(vip.fragment.getView()).contains("星海远征")));
    }

    /** The service's status and delay broadcasts reach VpnReceiver and, through it, the speed page. */
    @Test
    public void tunnelStatusAndDelayReachTheSpeedPage() throws Exception {
        List<GameSpeedItemBean> items = new ArrayList<>();
        MainActivity main = speedTab(items);
        login("13800000001");
        IntentNavigator.startSpeedGame(main, items.stream().filter(i -> "星海远征".equals(i.gameName)).findFirst().get().speedGame, 1, false);
        GameSpeedDetailActivity host = Robolectric.buildActivity(GameSpeedDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        GameSpeedDetailFragment2 page = (GameSpeedDetailFragment2) host.fragment;
        // The service keeps the server's tunnel settings and its proxy reports connected with a
        // 35 ms delay (the tun itself can't be built here: see tunnelStartsThroughConsentAndTheLocalService).
        VPNDataBean tunnel = new VPNDataBean();
        tunnel.gameId = "1";
        tunnel.mappingId = "1";
        tunnel.packageName = "com.example.stars";
        tunnel.ip = "127.0.0.1";
        tunnel.packageNames = new ArrayList<>();
        Robolectric.buildService(LocalVpnService.class).create();
        LocalVpnService.mVPNDataBean = tunnel;
        LocalVpnService.onConnectState(1, "{\"code\":0,\"delay\":35,\"loss\":2}");
        waitFor(() -> texts(page.statusView).contains("35ms"));
        assertTrue(texts(page.statusView), texts(page.statusView).contains("35ms"));
        // The running page asks for pings to the server: PingService measures them and its delay replaces the proxy's.
        Intent[] ping = {null};
        waitFor(() -> (ping[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && PingService.class.getName().equals(ping[0].getComponent().getClassName()));
        PingService pings = Robolectric.buildService(PingService.class, ping[0]).create().startCommand(0, 1).get();
        waitFor(() -> !texts(page.statusView).contains("35ms"));
        assertTrue(texts(page.statusView), texts(page.statusView).contains(pings.mNetStatusBean.ms + "ms"));
        pings.onDestroy();
        pings.mPingThread.join();
        // The proxy reports stopped: the page closes.
        LocalVpnService.onConnectState(1, "{\"code\":4}");
        waitFor(host::isFinishing);
        assertTrue(host.isFinishing());
    }

    /**
     * The engine's start: the server's tunnel settings, the system consent, then the local VPN
     * service asked to start with them. (The service itself can't build its tun here: the JVM
     * lacks the numeric-address parser that VpnService.Builder uses.)
     */
    @Test
    public void tunnelStartsThroughConsentAndTheLocalService() throws Exception {
        login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        VpnStarter.getInstance().startVPN(null, "com.example.stars", new ArrayList<>(), "1", "1", 0, "星海远征", false, false, "{}");
        Intent[] next = {null};
        VPNActivity consent = Robolectric.buildActivity(VPNActivity.class, started(VPNActivity.class)).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(consent).getNextStartedActivityForResult();
        assertEquals(VPNActivity.START_VPN_SERVICE_REQUEST_CODE, ask.requestCode);
        shadowOf(consent).receiveResult(ask.intent, Activity.RESULT_OK, null);

        waitFor(() -> (next[0] = shadowOf(app).getNextStartedService()) != null
                && next[0].getComponent().getClassName().equals(LocalVpnService.class.getName()) && next[0].hasExtra("data"));
        assertEquals("start", next[0].getStringExtra("TYPE"));
        VPNDataBean tunnel = next[0].getParcelableExtra("data");
        assertEquals("com.example.stars", tunnel.packageName);
        assertTrue(tunnel.getProxyUrl(), tunnel.getProxyUrl().contains("127.0.0.1"));
        assertTrue(consent.isFinishing());
    }

    /** Waits for the app to start the given activity (the app may start others meanwhile). */
    static Intent started(Class<?> activity) throws InterruptedException {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && activity.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(activity.getName(), next[0] == null ? null : next[0].getComponent().getClassName());
        return next[0];
    }

    /** Runs a navigator call from the application and sets up the page host it starts. */
    static BaseActivity open(Runnable navigatorCall) throws Exception {
        navigatorCall.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends BaseActivity> host = (Class<? extends BaseActivity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(host, intent).setup().get();
    }

    @Test
    public void switchListShowsTheConsoleGames() throws Exception {
        BaseActivity host = open(() -> IntentNavigator.openSwitchPage(RuntimeEnvironment.getApplication()));
        SwitchSpeedListFragment page = (SwitchSpeedListFragment) host.fragment;
        waitFor(() -> rows(page.recyclerView).contains("像素农场"));
        String shown = rows(page.recyclerView);
        assertTrue(shown, shown.contains("迷雾之城") && shown.contains("像素农场") && !shown.contains("星海远征"));

        // A listed game's connection steps: the hotspot mode (the game has it), whose button opens the phone's hotspot settings.
        SwitchSpeedItemBean farm = page.items.stream().filter(i -> "像素农场".equals(i.name)).findFirst().get();
        BaseActivity config = open(() -> IntentNavigator.openSwitchConfig(RuntimeEnvironment.getApplication(), GameSpeedCCBean.SwitchSpeedBean.buildBean(farm)));
        assertTrue(click(config.getWindow().getDecorView(), "点击开启"));
        assertEquals("com.android.settings.Settings$TetherSettingsActivity", shadowOf(config).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tellUsSendsTheChosenInstalledApp() throws Exception {
        login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        BaseActivity host = open(() -> IntentNavigator.openTitleLinearPage(app));
        GameSpeedTellUsFragment page = (GameSpeedTellUsFragment) host.fragment;
        waitFor(() -> !page.items.isEmpty());
        rows(page.recyclerView);
        View row = page.recyclerView.getChildAt(0);
        String label = ((TextView) row.findViewById(R.id.Bk)).getText().toString();
        String packageName = page.items.get(0).packageInfo.packageName;
        assertEquals(app.getPackageManager().getApplicationLabel(page.items.get(0).packageInfo.applicationInfo).toString(), label);

        row.findViewById(R.id.yk).performClick();
        waitFor(() -> !server.store.find("feedback", r -> packageName.equals(r.getString("packageName"))).isEmpty());
        JSONObject sent = server.store.find("feedback", r -> packageName.equals(r.getString("packageName"))).get(0);
        assertEquals(label, sent.getString("name"));
        // The page closes on the server's reply.
        waitFor(host::isFinishing);
        assertTrue(host.isFinishing());
    }

    @Test
    public void speedFeedbackSendsTheChosenProblem() throws Exception {
        List<GameSpeedItemBean> items = new ArrayList<>();
        MainActivity main = speedTab(items);
        login("13800000001");
        GameSpeedItemBean stars = items.stream().filter(i -> "星海远征".equals(i.gameName)).findFirst().get();
        IntentNavigator.openSpeedItem(main, stars);
        Intent intent = shadowOf(main).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        FeedbackFragment page = (FeedbackFragment) host.fragment;
        waitFor(() -> page.ruleGroup.getChildCount() > 0);
        // The server's questions, as offered: the user picks the second.
        assertEquals(3, page.ruleGroup.getChildCount());
        RadioButton crash = (RadioButton) page.ruleGroup.getChildAt(1);
        assertEquals("游戏闪退", crash.getText().toString());
        crash.setChecked(true);
        page.descriptionEdit.setText("加速后延迟依然很高，经常掉线");
        page.contactEdit.setText("13800000001");
        page.getView().findViewById(R.id.pi).performClick();
        waitFor(() -> !server.store.find("feedback", r -> "runtime/feedback/submit".equals(r.getString("path"))).isEmpty());
        JSONObject sent = server.store.find("feedback", r -> "runtime/feedback/submit".equals(r.getString("path"))).get(0);
        assertEquals("2", sent.getString("contentType"));
        assertEquals("com.example.stars", sent.getString("packageName"));
        assertEquals("加速后延迟依然很高，经常掉线", sent.getString("otherRemark"));
    }

    @Test
    public void installedGameIsSentAsPlayedAndRemovalRecorded() throws Exception {
        login("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo racing = new PackageInfo();
        racing.packageName = "com.example.racing";
        racing.applicationInfo = new ApplicationInfo();
        racing.applicationInfo.packageName = racing.packageName;
        racing.applicationInfo.sourceDir = app.getCacheDir().getPath();
        shadowOf(app.getPackageManager()).installPackage(racing);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.racing")));
        waitFor(() -> !server.store.find("played", r -> "2".equals(r.getString("userId")) && "2".equals(r.getString("gameId"))).isEmpty());
        assertEquals(1, server.store.find("played", r -> "2".equals(r.getString("userId")) && "2".equals(r.getString("gameId"))).size());
        assertTrue(ApkManager.getInstance().getAllApkInfos().stream().anyMatch(a -> "com.example.racing".equals(a.packageInfo.packageName)));

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.racing")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ApkManager.getInstance().getAllApkInfos().stream().noneMatch(a -> "com.example.racing".equals(a.packageInfo.packageName)));
    }
}
