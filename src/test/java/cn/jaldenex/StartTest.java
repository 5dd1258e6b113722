package cn.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.box.main.launch.GuideFragment;
import app.box.main.launch.InitFragment;
import app.dialog.PrivacyDialog;
import app.prefs.CommonPreferences;
import app.ui.page.FragmentHelper;
import cn.jaldenex.app.InitActivity;
import cn.jaldenex.app.MainActivity;
import main.MainFragment;
import stub.server.StubServer;

/**
 * The start as a phone runs it: the launcher, the first-run guide with the privacy dialog, the main
 * screen and its three tabs, against the server stand-in; a second launch shows the splash.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (server replies arrive on pool threads), at most
     * 20 s; returns whether it held (the condition is not asked again after it held).
     */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        boolean held = false;
        for (int i = 0; i < 800 && !(held = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return held;
    }

    /** Runs the main looper until the activity's screen shows the text, and fails if it never does. */
    public static void waitForText(android.app.Activity page, String text) throws InterruptedException {
        android.view.View root = page.getWindow().getDecorView();
        assertTrue(texts(root), waitFor(() -> texts(root).contains(text)));
    }

    /** The texts of the shown text views under the view, each followed by '|'. */
    public static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView && view.isShown()) {
            out.append(((android.widget.TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void launcherGoesThroughGuideAndPrivacyToTheThreeTabs() throws Exception {
        InitActivity launcher = Robolectric.buildActivity(InitActivity.class).setup().get();
        assertTrue(launcher.fragment instanceof GuideFragment);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        privacy.findViewById(R.id.r8).performClick();
        assertTrue(CommonPreferences.getInstance().isPrivacyInitialized());
        ((GuideFragment) launcher.fragment).skipButton.performClick();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainFragment mainFragment = (MainFragment) main.fragment;
        assertEquals(MainFragment.tabAccelerate, mainFragment.presenter.getCurrentIndex());
        // The tabs as a user taps them: Mine, Home, then the speed list again.
        int[][] tabs = {{R.id.mv, 2}, {R.id.kv, 0}, {R.id.lv, 1}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            FragmentHelper page = mainFragment.presenter.getFragments().get(tab[1]);
            waitFor(() -> page.rootView != null && page.rootView.isShown());
            assertEquals(tab[1], mainFragment.presenter.getCurrentIndex());
            assertTrue(page.getClass().getName(), page.isAdded() && page.rootView.isShown());
        }

        // The second launch: guide done and privacy agreed, so the splash shows.
        InitActivity again = Robolectric.buildActivity(InitActivity.class).setup().get();
        assertTrue(again.fragment instanceof InitFragment);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePrivacyDialogShowsItsLoadingViewWhileThePageLoadsAndItsErrorViewWhenTheLoadFails() {
        Robolectric.buildActivity(InitActivity.class).setup();
        PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();
        WebViewClient client = shadowOf(privacy.webView).getWebViewClient();
        client.onPageStarted(privacy.webView, privacy.url, null);
        assertEquals(View.VISIBLE, privacy.loadingView.getVisibility());
        assertEquals(View.GONE, privacy.errorView.getVisibility());
        client.onReceivedError(privacy.webView, WebViewClient.ERROR_CONNECT, "refused", privacy.url);
        client.onPageFinished(privacy.webView, privacy.url);
        assertEquals(View.VISIBLE, privacy.errorView.getVisibility());
    }
}
