package cn.jaldenex.speed;

import static cn.jaldenex.StartTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;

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

import app.net.request.account.PasswordLoginRequest;
import app.net.request.callback.CallbackDispatcher;
import app.pay.huawei.UserManager;
import app.prefs.CommonPreferences;
import app.speed.launch.VpnStarter;
import app.speed.list.GameSpeedDetailFragment;
import app.speed.list.GameSpeedDetailFragment2;
import cn.jaldenex.Phone;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserLoginBean;
import com.ss.android.ui.LocalVpnService;
import stub.server.StubServer;

/** Accelerator jobs, from the main screen's speed tab by taps, against the server stand-in. */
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
    static MainActivity speedTab(String phone) throws Exception {
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        if (phone != null) {
            Phone.login(main, phone);
        }
        Phone.tap(main, R.id.lv);
        return main;
    }

    /** The game's 加速 on the speed tab, then the region in the region dialog: the speed page it opens. */
    static BaseActivity speedPage(MainActivity main, String game, String region) throws Exception {
        Phone.tapIn(main, game, "加速");
        Phone.tap(main, region);
        return (BaseActivity) Phone.next();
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
        // The page starts the speed-up itself after a moment: the server's tunnel for the region, then the system's VPN consent.
        Phone.pass(Duration.ofSeconds(2));
        Activity consent = Phone.next();
        ShadowActivity.IntentForResult ask = shadowOf(consent).getNextStartedActivityForResult();
        assertEquals(6227, ask.requestCode);
        shadowOf(consent).receiveResult(ask.intent, Activity.RESULT_OK, null);
        // Agreed: the local VPN service is started with the server's tunnel and shows its notice. It
        // stops at VpnService.Builder (README): the test goes on as the native proxy would, with its
        // stand-in reporting the tunnel connected.
        ServiceController<LocalVpnService> vpn = Robolectric.buildService(LocalVpnService.class, started("start")).create();
        try {
            vpn.startCommand(0, 1);
            fail("VpnService.Builder ran");
        } catch (NoSuchMethodError builder) {
            assertTrue(builder.getMessage().contains("parseNumericAddress"));
        }
        LocalVpnService service = vpn.get();
        assertEquals("CC正在加速星海远征", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        service.startProxy("{}", 0, 1500, "1", 1, "{\"serverCfg\": []}", "{\"downloadCfg\": {}}", null, "");
        Phone.see(page, "已加速00:00:0");
        Phone.see(page, "0ms");
        assertEquals("网络延迟：0ms", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        assertTrue(VpnStarter.getInstance().isRunning());
        // Stop, confirmed: the service is told to stop, the proxy reports stopped and the page closes.
        Phone.tap(page, "停止加速");
        Phone.tap(page, "停止");
        vpn.withIntent(started("stop")).startCommand(0, 2);
        assertTrue(waitFor(page::isFinishing));
        assertFalse(VpnStarter.getInstance().isRunning());
        assertTrue(shadowOf(service).isForegroundStopped());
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

    // ---------------------------------------------------------------- helpers the download tests still use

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

    /** Runs a navigator call from the application and sets up the page host it starts. */
    static BaseActivity open(Runnable navigatorCall) throws Exception {
        navigatorCall.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends BaseActivity> host = (Class<? extends BaseActivity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(host, intent).setup().get();
    }
}
