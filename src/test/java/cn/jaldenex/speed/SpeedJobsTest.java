package cn.jaldenex.speed;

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

import java.util.function.BooleanSupplier;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.navigation.MainActivityNavigator;
import app.prefs.CommonPreferences;
import main.MainFragment;
import cn.jaldenex.PhoneHost;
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

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts under a view. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The rows a list shows, laid out on a screen tall enough for all of them (the page stacks its header views above the list). */
    static String rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return texts(list);
    }

    @Test
    public void speedTabListsTheGamesFromTheServer() throws Exception {
        CommonPreferences.getInstance().setPrivacyInitialized();
        MainActivityNavigator.openMainDefault(RuntimeEnvironment.getApplication(), MainFragment.tabAccelerate);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        app.speed.list.GameSpeedListFragment page = (app.speed.list.GameSpeedListFragment) ((MainFragment) main.fragment).presenter.getFragments().get(1);
        waitFor(() -> page.items.size() >= 3);
        String shown = rows(page.rootView.findViewById(R.id.wv));
        assertTrue(shown, shown.contains("星海远征") && shown.contains("赛道狂飙") && shown.contains("迷雾之城"));
    }
}
