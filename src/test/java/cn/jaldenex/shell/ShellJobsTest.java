package cn.jaldenex.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

import app.db.dao.SearchHistoryDao;
import app.emoji.listener.ReloadListener;
import app.emoji.listener.ReloadNotifier;
import app.emoji.SettingsHelper;
import app.message.FileCacheManager;
import app.util.CrashHandler;
import cn.jaldenex.providers.DBProvider;
import cn.jaldenex.receiver.MinuteTimeTickReceiver;
import cn.jaldenex.services.DownloadServer;
import cn.jaldenex.services.LogService;
import cn.jaldenex.PhoneHost;
import permission.overlay.OverlayPermission;
import stub.server.StubServer;

/** The shell: the database provider, the small receivers and services, the crash handler and the overlay permission check. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShellJobsTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        // The application binds the VPN service as it starts: the phone around it comes first.
        server = PhoneHost.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void searchHistoryIsKeptThroughTheProviderUris() {
        Application app = RuntimeEnvironment.getApplication();
        DBProvider.initUris(app);
        Robolectric.buildContentProvider(DBProvider.class).create(app.getPackageName());

        SearchHistoryDao.insert(app, "艾尔登", SearchHistoryDao.GAME_TYPE);
        SearchHistoryDao.insert(app, "other", "video");

        Cursor cursor = SearchHistoryDao.queryGameHistory(app);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("艾尔登", SearchHistoryDao.getContent(cursor));
        cursor.close();
    }

    @Test
    public void timeTickReloadsOnlyWhenTheDayChanges() {
        final int[] reloads = {0};
        ReloadListener listener = new ReloadListener() {
            @Override
            public void onReload() {
                reloads[0]++;
            }
        };
        ReloadNotifier.getInstance().addListener(listener);
        MinuteTimeTickReceiver receiver = new MinuteTimeTickReceiver();
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);

        receiver.onReceive(RuntimeEnvironment.getApplication(), tick);
        receiver.onReceive(RuntimeEnvironment.getApplication(), tick);
        assertEquals(0, reloads[0]);

        // The last tick seen was on another day.
        receiver.day = receiver.day == 1 ? 2 : receiver.day - 1;
        receiver.onReceive(RuntimeEnvironment.getApplication(), tick);
        assertEquals(1, reloads[0]);
        ReloadNotifier.getInstance().removeListener(listener);
    }

    @Test
    public void overlayPermissionFollowsTheSystemSetting() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(OverlayPermission.checkOverlayPermission(app));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(OverlayPermission.checkOverlayPermission(app));
    }

    @Test
    public void leavingWifiForMobileDataPausesTheDownloadsWhenWifiOnlyIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsHelper.getInstance().setDownByWifi(true);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Intent pause = shadowOf(app).getNextStartedService();
        assertEquals(DownloadServer.class.getName(), pause.getComponent().getClassName());
        assertEquals(DownloadServer.ACTION_PAUSE_ALL, pause.getStringExtra(DownloadServer.KEY_ACTION));
    }

    @Test
    public void logEntriesAreAppendedToTheirFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File log = FileCacheManager.getInstance().getLogFile("net_log.txt");
        log.delete();
        for (String line : new String[]{"first", "second"}) {
            shadowOf(app).clearStartedServices();
            LogService.sendLog(app, LogService.createEntry(line));
            Robolectric.buildService(LogService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        }
        String text = new String(java.nio.file.Files.readAllBytes(log.toPath()));
        assertTrue(text.indexOf("first") > 0 && text.indexOf("second") > text.indexOf("first"));
    }

    @Test
    public void anUncaughtExceptionIsSavedAndHandedOn() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        Throwable[] handedOn = {null};
        Thread.UncaughtExceptionHandler previous = CrashHandler.getInstance().defaultHandler;
        CrashHandler.getInstance().defaultHandler = (thread, e) -> handedOn[0] = e;
        RuntimeException crash = new RuntimeException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        CrashHandler.getInstance().defaultHandler = previous;
        assertEquals(crash, handedOn[0]);
        File[] saved = CrashHandler.getInstance().crashDir.listFiles((dir, name) -> name.endsWith(CrashHandler.CRASH_FILE_EXTENSION));
        assertTrue(saved.length > 0);
    }
}
