package cn.jaldenex.speed;

import static cn.jaldenex.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import app.resource.copy.SafStorage;
import cn.jaldenex.Phone;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.app.GameManagerActivity;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.app.SchemeActivity;
import cn.jaldenex.services.DownloadServer;
import com.garnorio.capk.InstallerReceiver;
import stub.server.StubServer;

/** Downloads: from a game's download button through the engine to the system's installer, and the game manager. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DownloadJobsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The phone: storage mounted with room, and storage access granted by the user. */
    public static void phoneWithStorage(Application app) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        android.app.AppOpsManager appOps = (android.app.AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        appOps.setMode(android.app.AppOpsManager.permissionToOp(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE), android.os.Binder.getCallingUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }

    /** The phone has room and is on Wi-Fi (the download-over-Wi-Fi guard lets downloads through). */
    static Application phoneOnWifi() {
        Application app = RuntimeEnvironment.getApplication();
        phoneWithStorage(app);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return app;
    }

    @Test
    public void downloadFromTheGameDetailToTheInstaller() throws Exception {
        Application app = phoneOnWifi();
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        Phone.login(main, "13800000001");
        Activity detail = Phone.link("sbapp:///game_detail?id=1");
        Phone.tap(detail, "下载");
        // The download goes to the game manager, the download service fetches the file from the
        // stand-in (ranged), the finish is noticed and the package handed to the system installer.
        Activity manager = Phone.next();
        assertEquals(GameManagerActivity.class, manager.getClass());
        Phone.service(DownloadServer.class);
        Phone.see(detail, "安装");
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> shadowOf(notices).getAllNotifications().stream()
                .anyMatch(n -> "星海远征下载完成".equals(n.extras.getString(Notification.EXTRA_TITLE)))));
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().toString(), installer.getData().getPath().endsWith("com.example.stars_1.1.0.apk"));
        // The file gone before it is installed: 安装 asks the download service for it again, and says why.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "gamebox/apk/com.example.stars_1.1.0.apk").delete());
        Phone.tap(detail, "安装");
        assertTrue(waitFor(() -> "文件不存在，重新下载".equals(Phone.toast())));
        // The game manager lists the download once, as downloaded.
        Phone.see(manager, "已下载");
        assertEquals(Phone.screen(manager).indexOf("星海远征"), Phone.screen(manager).lastIndexOf("星海远征"));
        // The system installs it: the button offers to speed the game up (a booster game), with its regions.
        SpeedJobsTest.install("com.example.stars", "星海远征", 11);
        TextView button = detail.findViewById(R.id.ef);
        assertTrue(waitFor(() -> "加速".contentEquals(button.getText())));
        Phone.tap(button);
        Phone.see(detail, "美服");
    }

    @Test
    public void theInstallerMayOnlyReadTheDownloadedPackage() throws Exception {
        Application app = phoneOnWifi();
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        Phone.login(main, "13800000001");
        Phone.tap(Phone.link("sbapp:///game_detail?id=1"), "下载");
        Phone.next();
        Phone.service(DownloadServer.class);
        Intent[] installer = new Intent[1];
        assertTrue(waitFor(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null));
        // The installer may read the downloaded package, not change it nor keep the grant.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, installer[0].getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
    }

    @Test
    public void gameManagerOpenedAfterTheDownloadListsItAsDownloaded() throws Exception {
        phoneOnWifi();
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        Phone.login(main, "13800000001");
        Activity detail = Phone.link("sbapp:///game_detail?id=1");
        Phone.tap(detail, "下载");
        Phone.closed(Phone.next(), detail);
        Phone.service(DownloadServer.class);
        Phone.see(detail, "安装");
        // Opened again from 我的, the manager reads the finished download back under 已下载.
        Phone.tap(main, R.id.lv);
        Phone.tap(main, "管理");
        Phone.see(Phone.next(GameManagerActivity.class), "已下载");
    }

    @Test
    public void onMobileDataTheDownloadAsksFirstAndGoesOnWhenTold() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        phoneWithStorage(app);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        Phone.login(main, "13800000001");
        Phone.tap(Phone.link("sbapp:///game_detail?id=1"), "下载");
        // Downloads over Wi-Fi only (the default setting): the prompt, with 取消 and 继续下载.
        Activity prompt = Phone.next();
        Phone.see(prompt, "取消");
        Phone.tap(prompt, "继续下载");
        assertTrue(prompt.isFinishing());
        assertEquals(GameManagerActivity.class, Phone.next().getClass());
    }

    @Test
    public void downloadedGameIsDeletedFromTheGameManager() throws Exception {
        phoneOnWifi();
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        Phone.login(main, "13800000001");
        Phone.tap(Phone.link("sbapp:///game_detail?id=1"), "下载");
        Activity manager = Phone.next();
        Phone.service(DownloadServer.class);
        Phone.see(manager, "已下载");
        // The row's delete icon asks first, naming the game; confirmed, the download service drops it.
        Phone.tap(manager, R.id.kg);
        Phone.see(manager, "确定删除星海远征的下载吗？");
        Phone.tap(manager, "确定");
        Phone.service(DownloadServer.class);
        assertTrue(waitFor(() -> !Phone.screen(manager).contains("星海远征")));
    }

    @Test
    public void packageWithGameDataCopiesItsDataAndInstallsItsApk() throws Exception {
        Application app = phoneOnWifi();
        // The phone does not yet let the app install apps.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        Phone.login(main, "13800000001");
        Activity detail = Phone.link("sbapp:///game_detail?id=4");
        Phone.tap(detail, "下载");
        Activity manager = Phone.next();
        Phone.service(DownloadServer.class);
        // The prompt says so, and 前往设置 opens that setting for this app.
        Phone.see(manager, "手机尚未允许本应用安装应用，请前往设置开启后再安装");
        Phone.tap(manager, "前往设置");
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:cn.jaldenex", settings.getDataString());
        // Allowed there, the user installs it from the game's page.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Phone.tap(detail, "安装");
        // 像素农场 is served with its data: the obb goes where the game reads it, and the game's own
        // package (assets/infoplay) goes to the system installer.
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.example.farm/main.14.com.example.farm.obb");
        Intent[] installer = new Intent[1];
        assertTrue(waitFor(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertTrue(installer[0].getData().toString(), installer[0].getData().getPath().endsWith("com.example.farm.apk"));
        assertEquals("data of com.example.farm", new String(java.nio.file.Files.readAllBytes(obb.toPath()), "UTF-8"));
    }

    @Test
    public void splitPackageDownloadGoesToAnInstallSession() throws Exception {
        Application app = phoneOnWifi();
        // The user lets the app install and has granted it the Android/obb folder.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        app.getContentResolver().takePersistableUriPermission(SafStorage.ANDROID_OBB_TREE_URI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        Phone.login(main, "13800000001");
        Activity detail = Phone.link("sbapp:///game_detail?id=2");
        Phone.tap(detail, "下载");
        Phone.next();
        Phone.service(DownloadServer.class);
        // 赛道狂飙 is served as a split package (capk): its splits are written into an install session,
        // committed to the system, which answers on the installer receiver's action.
        String installAction = app.getPackageName() + "." + InstallerReceiver.ACTION_INSTALL;
        assertTrue(waitFor(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> installAction.equals(i.getAction()))));
        TextView button = detail.findViewById(R.id.ef);
        assertTrue(waitFor(() -> app.getString(R.string.Mi).contentEquals(button.getText())));
        // The system's answer: out of room.
        app.sendBroadcast(new Intent(installAction).setPackage(app.getPackageName())
                .putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, "com.example.racing")
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_STORAGE));
        assertTrue(waitFor(() -> app.getString(R.string.gl).contentEquals(button.getText())));
        assertEquals("安装失败，空间不足，请清理重试！", Phone.toast());
    }

    @Test
    public void gameManagerListsUpdatesAndInstalledGames() throws Exception {
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        // Installed: 星海远征 at version 5 (the server has 11), 赛道狂飙 at the server's 12.
        SpeedJobsTest.install("com.example.stars", "星海远征", 5);
        SpeedJobsTest.install("com.example.racing", "赛道狂飙", 12);
        Phone.tap(main, R.id.lv);
        Phone.tap(main, "管理");
        Activity manager = Phone.next();
        // The update tab: only the older one, offered as an update.
        Phone.tapTab(manager, "更新");
        Phone.see(manager, "星海远征");
        Phone.see(manager, "1.1.0 | 20.00KB");
        Phone.see(manager, "更新");
        Phone.see(manager, "全部更新");
        // The uninstall tab: both installed games, each with its uninstall button.
        Phone.tapTab(manager, "卸载");
        Phone.see(manager, "赛道狂飙");
        Phone.see(manager, "卸载");
        // The app-update link with the page open brings it back rather than opening another.
        Activity link = Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sbapp:///app_update"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(link.isFinishing() && !manager.isFinishing());
    }
}
