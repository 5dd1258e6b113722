package cn.jaldenex.speed;

import static cn.jaldenex.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import app.download.notify.DownloadNotifyHub;
import app.download.speed.action.DownloadManager;
import app.home.binding.GameAppUpdateFragment;
import app.home.binding.GameManagerPagerFragment;
import app.resource.copy.SafStorage;
import app.navigation.WebPageNavigator;
import app.net.request.config.UrlConfig;
import game.app.widget.tag.download.GameDownloadButton;
import case_.try_.static_.download.ResourceFileBean;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.services.ResourceDownloadServer;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.services.DownloadServer;
import stub.server.StubServer;

/** Downloads: the engine fetching the APK the server stand-in serves. */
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
        android.app.AppOpsManager appOps = (android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE);
        appOps.setMode(android.app.AppOpsManager.permissionToOp(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE), android.os.Binder.getCallingUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }

    /** Starts the download through the download service, as the app's start intent asks. */
    static void download(Application app, DownloadFileBean bean) {
        DownloadServer.startDownload(app, bean);
        serve(app);
    }

    /** Runs the download service's next command. */
    static void serve(Application app) {
        Intent start;
        do {
            start = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        } while (!DownloadServer.class.getName().equals(start.getComponent().getClassName()));
        Robolectric.buildService(DownloadServer.class, start).create().startCommand(0, 1);
    }

    @Test
    public void downloadServerFetchesTheServedApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        phoneWithStorage(app);
        DownloadFileBean bean = new DownloadFileBean();
        bean.gameId = "1";
        bean.pkgName = "com.example.stars";
        bean.apkName = "星海远征";
        // The game's version link (as the speed list and the download scheme give it): the version lookup names the file.
        bean.url = UrlConfig.getApkVersionUrl() + "101";
        bean.ext.versionId = 101;
        bean.savePath = new File(app.getCacheDir(), "stars.apk").getPath();
        bean.iconUrl = server.getBaseUrl() + "files/stars.png";
        download(app, bean);
        waitFor(() -> DownloadManager.getInstance().getTaskByUrl(bean.url) != null
                && DownloadManager.getInstance().getTaskByUrl(bean.url).status == DownloadFileBean.TYPE_DOWN_SUCCESS);
        DownloadFileBean done = DownloadManager.getInstance().getTaskByUrl(bean.url);
        assertEquals(done.errorMsg, DownloadFileBean.TYPE_DOWN_SUCCESS, done.status);
        File file = new File(bean.savePath);
        assertEquals("PK", new String(java.nio.file.Files.readAllBytes(file.toPath()), 0, 2));
        assertEquals(file.length(), done.currentBytes);
        // The finish is noticed with the game's icon loaded from the server; a progress report posts the progress notice.
        ShadowNotificationManager notices = org.robolectric.Shadows.shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
        waitFor(() -> notices.getNotification(DownloadNotifyHub.updateNotificationId("1")) != null);
        assertTrue(notices.getNotification(DownloadNotifyHub.updateNotificationId("1")).tickerText.toString().startsWith("星海远征"));
        done.status = DownloadFileBean.TYPE_DOWN_RUNNING;
        DownloadManager.getInstance().onProgress(done);
        assertEquals("星海远征", notices.getNotification(DownloadNotifyHub.downloadNotificationId("1")).tickerText);
        // The finished plain APK is handed to the system installer.
        assertEquals("application/vnd.android.package-archive", org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void pausedDownloadResumesFromWhereItStoppedAndCancelRemovesIt() throws Exception {
        SpeedJobsTest.login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        phoneWithStorage(app);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        BaseActivity host = SpeedJobsTest.open(() -> WebPageNavigator.openGameManagerDefault(app));
        DownloadFileBean bean = new DownloadFileBean();
        bean.gameId = "1";
        bean.pkgName = "com.example.stars";
        bean.apkName = "星海远征";
        bean.url = server.getBaseUrl() + "files/com.example.stars.apk";
        bean.savePath = new File(app.getCacheDir(), "stars.apk").getPath();
        byte[] whole;
        try (java.io.InputStream in = new java.net.URL(bean.url).openStream()) {
            whole = in.readAllBytes();
        }
        // Running, with the first 100 bytes saved: a click pauses it.
        java.nio.file.Files.write(new File(bean.savePath).toPath(), java.util.Arrays.copyOf(whole, 100));
        bean.currentBytes = 100;
        bean.totalBytes = whole.length;
        bean.status = DownloadFileBean.TYPE_DOWN_RUNNING;
        DownloadManager.getInstance().saveTask(bean);
        GameDownloadButton button = new GameDownloadButton(host, null);
        button.bindData(bean, true);
        button.performClick();
        serve(app);
        waitFor(() -> button.getText().toString().equals(app.getString(R.string.gi)));
        assertEquals(16, DownloadManager.getInstance().getTaskByUrl(bean.url).status);
        // A second click (past the double-tap guard) resumes it: only the rest is asked for, with a range.
        cn.jaldenex.aspect.ViewClickAspect.clearRecords();
        button.performClick();
        Intent[] start = {null};
        waitFor(() -> (start[0] = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null
                && DownloadServer.class.getName().equals(start[0].getComponent().getClassName()));
        Robolectric.buildService(DownloadServer.class, start[0]).create().startCommand(0, 1);
        waitFor(() -> DownloadManager.getInstance().getTaskByUrl(bean.url).status == DownloadFileBean.TYPE_DOWN_SUCCESS);
        org.junit.Assert.assertArrayEquals(whole, java.nio.file.Files.readAllBytes(new File(bean.savePath).toPath()));
        // Deleted from the download list: the file and the task go, the button offers the download again.
        DownloadApplication.cancelDownload(bean.url);
        serve(app);
        waitFor(() -> button.getText().toString().equals(app.getString(R.string.qf)));
        assertTrue(DownloadManager.getInstance().getTaskByUrl(bean.url).url == null && !new File(bean.savePath).exists());
    }

    @Test
    public void downloadButtonFollowsTheDownloadToInstallUpdateAndOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        phoneWithStorage(app);
        BaseActivity host = SpeedJobsTest.open(() -> WebPageNavigator.openGameManagerDefault(app));
        DownloadFileBean bean = new DownloadFileBean();
        bean.gameId = "1";
        bean.pkgName = "com.example.stars";
        bean.apkName = "星海远征";
        bean.versionCode = 11;
        bean.url = server.getBaseUrl() + "files/com.example.stars.apk";
        bean.savePath = new File(app.getCacheDir(), "stars.apk").getPath();
        GameDownloadButton button = new GameDownloadButton(host, null);
        java.util.List<String> shown = new java.util.ArrayList<>();
        button.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(android.text.Editable s) {
                if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(s.toString())) shown.add(s.toString());
            }
        });
        button.bindData(bean, false);
        ((android.view.ViewGroup) host.findViewById(android.R.id.content)).addView(button);
        waitFor(() -> shown.size() == 1);
        download(app, bean);
        waitFor(() -> shown.size() == 3);
        // The game has no icon: its finish is noticed all the same.
        android.app.NotificationManager notices = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        waitFor(() -> org.robolectric.Shadows.shadowOf(notices).getNotification(DownloadNotifyHub.updateNotificationId("1")) != null);
        assertTrue(org.robolectric.Shadows.shadowOf(notices).getNotification(DownloadNotifyHub.updateNotificationId("1")) != null);
        // Installed: first an older version (update offered), then the server's (open offered).
        for (int version : new int[]{5, 11}) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = "com.example.stars";
            info.versionCode = version;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.sourceDir = app.getCacheDir().getPath();
            org.robolectric.Shadows.shadowOf(app.getPackageManager()).installPackage(info);
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.stars")));
            waitFor(() -> shown.size() == (version == 5 ? 4 : 5));
        }
        // Download, running, done (install), update, open.
        assertEquals(java.util.Arrays.asList(app.getString(R.string.qf), app.getString(R.string.vk), app.getString(R.string.Ki),
                app.getString(R.string.vn), app.getString(R.string.qk)), shown);
    }

    @Test
    public void gameManagerListsTheInstalledGamesTheServerHasNewerVersionsOf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installed: stars at version 5 (the server has 11), racing at the server's 12.
        for (String[] installed : new String[][]{{"com.example.stars", "5"}, {"com.example.racing", "12"}}) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = installed[0];
            info.versionCode = Integer.parseInt(installed[1]);
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = installed[0];
            info.applicationInfo.sourceDir = app.getCacheDir().getPath();
            org.robolectric.Shadows.shadowOf(app.getPackageManager()).installPackage(info);
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:" + installed[0])));
        }
        BaseActivity host = SpeedJobsTest.open(() -> WebPageNavigator.openGameManagerDefault(app));
        GameManagerPagerFragment page = (GameManagerPagerFragment) host.fragment;
        // Opened from the entry with nothing known yet: the downloads tab, between the updates and uninstall tabs.
        assertEquals(GameManagerPagerFragment.TAB_UPDATE, page.presenter.getCurrentIndex());
        assertEquals(3, page.presenter.getFragments().size());
        GameAppUpdateFragment updates = (GameAppUpdateFragment) page.presenter.getFragments().get(0);
        waitFor(() -> !updates.items.isEmpty());
        assertEquals(1, updates.items.size());
        assertEquals("com.example.stars", updates.items.get(0).game.packageName);
    }

    @Test
    public void downloadButtonClickHandsTheGameToTheDownloadServer() throws Exception {
        SpeedJobsTest.login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        phoneWithStorage(app);
        BaseActivity host = SpeedJobsTest.open(() -> WebPageNavigator.openGameManagerDefault(app));
        GameDownloadButton button = new GameDownloadButton(host, null);
        DownloadFileBean bean = new DownloadFileBean();
        bean.gameId = "1";
        bean.pkgName = "com.example.stars";
        bean.apkName = "星海远征";
        bean.url = server.getBaseUrl() + "files/com.example.stars.apk";
        bean.savePath = new File(app.getCacheDir(), "stars.apk").getPath();
        button.bindData(bean, true);
        // The phone is on Wi-Fi: the download-over-Wi-Fi guard lets the download through.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        button.performClick();
        Intent[] start = {null};
        waitFor(() -> (start[0] = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null
                && DownloadServer.class.getName().equals(start[0].getComponent().getClassName()));
        DownloadFileBean handed = start[0].getParcelableExtra(DownloadServer.KEY_DATA);
        assertEquals(bean.url, handed.url);
        assertEquals("com.example.stars", handed.pkgName);
    }

    @Test
    public void resourcePackIsDownloadedThroughItsServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        phoneWithStorage(app);
        ResourceFileBean pack = new ResourceFileBean();
        pack.gameId = "1";
        pack.pkgName = "com.example.stars";
        pack.resourceName = "高清材质包";
        pack.url = server.getBaseUrl() + "files/stars-hd.zip";
        pack.savePath = new File(app.getCacheDir(), "stars-hd.zip").getPath();
        // The user is on a page, lets the app install and has granted it the Android/data folder.
        SpeedJobsTest.open(() -> WebPageNavigator.openGameManagerDefault(app));
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        app.getContentResolver().takePersistableUriPermission(SafStorage.ANDROID_DATA_TREE_URI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        DownloadApplication.downloadResource(app, pack, "", "", "");
        Intent[] start = {null};
        waitFor(() -> (start[0] = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null
                && ResourceDownloadServer.class.getName().equals(start[0].getComponent().getClassName()));
        Robolectric.buildService(ResourceDownloadServer.class, start[0]).create().startCommand(0, 1);
        case_.try_.static_.download.DownloadManager resources = case_.try_.static_.download.DownloadManager.getInstance();
        waitFor(() -> resources.getTaskByUrl(pack.url) != null && resources.getTaskByUrl(pack.url).status == ResourceFileBean.TYPE_DOWN_SUCCESS);
        assertEquals(ResourceFileBean.TYPE_DOWN_SUCCESS, resources.getTaskByUrl(pack.url).status);
        // Done: the pack is unzipped into the game's data folder and the archive removed.
        File placed = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.stars/files/save/stars-hd.dat");
        waitFor(() -> placed.exists() && !new File(pack.savePath).exists());
        assertTrue(placed.length() > 0);
        assertTrue(!new File(pack.savePath).exists());
    }
}
