package cn.jaldenex.speed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.download.speed.action.DownloadActionHandler;
import app.resource.copy.CapkInstaller;
import app.resource.copy.SafStorage;
import app.xapk.manager.GameAzqManager;

/** Installers: an APK with embedded game data is split into the installable APK and the data copied into place. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InstallJobsTest {

    @Test
    public void packageWithEmbeddedDataExtractsApkAndCopiesData() throws Exception {
        // The app starts as on the phone (its VPN service bound); no server is needed.
        cn.jaldenex.PhoneHost.start().stop();
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        File pack = new File(app.getCacheDir(), "stars.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
            zip.putNextEntry(new ZipEntry("assets/infoplay"));
            zip.write("the game apk".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/sdcard/Android/obb/com.example.stars/main.obb"));
            zip.write("game data".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("ignored".getBytes(StandardCharsets.UTF_8));
        }
        final String[] installed = new String[2];
        GameAzqManager manager = GameAzqManager.getInstance();
        manager.setInstallCallback((packageName, path) -> {
            installed[0] = packageName;
            installed[1] = path;
        });

        manager.install(app, "星海远征", pack.getPath(), "com.example.stars");
        manager.executor.shutdown();
        manager.executor.awaitTermination(10, TimeUnit.SECONDS);

        assertEquals("星海远征", installed[0]);
        assertArrayEquals("the game apk".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(installed[1]).toPath()));
        File data = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.example.stars/main.obb");
        assertEquals("game data", new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void splitPackageGoesToAnInstallSessionAndTheButtonHears() throws Exception {
        stub.server.StubServer server = cn.jaldenex.PhoneHost.start();
        Application app = RuntimeEnvironment.getApplication();
        DownloadJobsTest.phoneWithStorage(app);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The user is on the game manager (the speed tab's 管理).
        cn.jaldenex.app.MainActivity main = cn.jaldenex.Phone.start();
        cn.jaldenex.Phone.tap(main, "我知道了");
        cn.jaldenex.Phone.tap(main, cn.jaldenex.R.id.lv);
        cn.jaldenex.Phone.tap(main, "管理");
        android.app.Activity host = cn.jaldenex.Phone.next();
        app.getContentResolver().takePersistableUriPermission(SafStorage.ANDROID_OBB_TREE_URI, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cn.jaldenex.network.download.DownloadFileBean bean = new cn.jaldenex.network.download.DownloadFileBean();
        bean.gameId = "1";
        bean.pkgName = "com.example.stars";
        bean.url = server.getBaseUrl() + "files/stars.capk";
        bean.savePath = new File(app.getCacheDir(), "stars.capk").getPath();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(bean.savePath))) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write("{\"package_name\":\"com.example.stars\",\"version_code\":\"11\",\"total_size\":20,\"split_apks\":[{\"file\":\"base.apk\",\"id\":\"base\"},{\"file\":\"config.arm64_v8a.apk\",\"id\":\"config.arm64_v8a\"}]}".getBytes(StandardCharsets.UTF_8));
            for (String split : new String[]{"base.apk", "config.arm64_v8a.apk"}) {
                zip.putNextEntry(new ZipEntry(split));
                zip.write(split.getBytes(StandardCharsets.UTF_8));
            }
        }
        game.app.widget.tag.download.GameDownloadButton button = new game.app.widget.tag.download.GameDownloadButton(host, null);
        button.bindData(bean, true);
        ((android.view.ViewGroup) host.findViewById(android.R.id.content)).addView(button);

        DownloadActionHandler.getInstance().openOrInstallFile(bean);
        android.content.pm.PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        // The splits are written into an install session and committed: the button says so.
        cn.jaldenex.StartTest.waitFor(() -> !installer.getAllSessions().isEmpty() && button.getText().toString().equals(app.getString(cn.jaldenex.R.string.Mi)));
        assertEquals(app.getString(cn.jaldenex.R.string.Mi), button.getText().toString());
        // The system answers the session on the installer receiver's action: out of room.
        app.sendBroadcast(new android.content.Intent(app.getPackageName() + "." + com.garnorio.capk.InstallerReceiver.ACTION_INSTALL).setPackage(app.getPackageName())
                .putExtra(android.content.pm.PackageInstaller.EXTRA_PACKAGE_NAME, "com.example.stars")
                .putExtra(android.content.pm.PackageInstaller.EXTRA_STATUS, android.content.pm.PackageInstaller.STATUS_FAILURE_STORAGE));
        cn.jaldenex.StartTest.waitFor(() -> button.getText().toString().equals(app.getString(cn.jaldenex.R.string.gl)));
        assertEquals("安装失败，空间不足，请清理重试！", ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(cn.jaldenex.R.id.toast_text)).getText().toString());
        server.stop();
    }
}
