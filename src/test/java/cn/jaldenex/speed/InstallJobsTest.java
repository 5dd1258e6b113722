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
}
