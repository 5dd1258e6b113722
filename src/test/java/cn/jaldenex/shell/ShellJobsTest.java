package cn.jaldenex.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.db.dao.SearchHistoryDao;
import app.emoji.listener.ReloadListener;
import app.emoji.listener.ReloadNotifier;
import cn.jaldenex.providers.DBProvider;
import cn.jaldenex.receiver.MinuteTimeTickReceiver;
import permission.overlay.OverlayPermission;

/** Shell jobs: the database provider, the day-change reload and the overlay permission check. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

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
}
