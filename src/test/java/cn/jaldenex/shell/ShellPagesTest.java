package cn.jaldenex.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.dialog.AnnouncementDialog;
import app.dialog.AppUpdateTipDialog;
import app.emoji.SettingsHelper;
import app.message.ConfigManager;
import app.navigation.MainActivityNavigator;
import app.prefs.CommonPreferences;
import cn.jaldenex.app.MainActivity;
import app.navigation.LoginNavigator;
import app.home.binding.GameArchiveFragment;
import app.setting.ui.SettingFragment;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.app.SchemeActivity;
import stub.server.StubServer;

/** Shell pages as the app opens them: settings, the self-update prompt, deep links. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShellPagesTest {

    private StubServer server;
    private Thread.UncaughtExceptionHandler crashHandler;

    @Before
    public void startServer() throws Exception {
        // Each test's application installs the crash handler over the one found: one process, one handler.
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        server = PhoneHost.start();
    }

    @After
    public void stopServer() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
            host.findViewById(R.id.dn).performClick();
        }
        assertEquals(GameArchiveFragment.class.getName(), pageOf(shadowOf(host).getNextStartedActivity()));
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
    }

    @Test
    public void remoteConfigIsLoadedKeptAndRead() throws Exception {
        // Loaded at start (statics outlive the test's application: start afresh), merged and stored.
        ConfigManager.instance = null;
        waitFor(() -> ConfigManager.getInstance().preferences.getString(ConfigManager.CONFIG_KEY, "").contains("星海远征"));
        assertEquals("星海远征", ConfigManager.getInstance().getHotWord());
        // Kept: a new start with the server gone reads what the last one stored.
        server.stop();
        ConfigManager.instance = null;
        assertEquals("星海远征", ConfigManager.getInstance().getHotWord());
    }

    @Test
    public void startUpPopupsShowOneAtATimeByPriority() throws Exception {
        newerRelease();
        CommonPreferences.getInstance().setPrivacyInitialized();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                started(from -> MainActivityNavigator.openMainDefault(from, 1))).setup().get();
        // The update (priority 100) first, alone; the announcement (99) once it is closed.
        waitFor(() -> showing() instanceof AppUpdateTipDialog);
        assertTrue(showing() instanceof AppUpdateTipDialog);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        showing().dismiss();
        waitFor(() -> showing() instanceof AnnouncementDialog);
        assertTrue(showing() instanceof AnnouncementDialog);
        main.finish();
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
}
