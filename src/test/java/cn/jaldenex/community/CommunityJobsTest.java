package cn.jaldenex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.function.Consumer;

import app.navigation.LoginNavigator;
import app.prefs.CommonPreferences;
import app.ui.archive3.ArchiveHomePagerFragment;
import app.ui.page.RecyclerListFragment;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.StartTest;
import cn.jaldenex.app.BaseActivity;
import stub.server.StubServer;

/** Community pages opened the way the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommunityJobsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
        // The user has been through the first-run privacy dialog.
        CommonPreferences.getInstance().setPrivacyInitialized();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs a navigator call and hosts the page it starts in BaseActivity. */
    static BaseActivity open(Consumer<Context> navigator) {
        Context app = RuntimeEnvironment.getApplication();
        navigator.accept(app);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    @Test
    public void archiveHomeListsTheRecommendedGamesWithSaves() throws Exception {
        BaseActivity host = open(LoginNavigator::openLoginPage);
        ArchiveHomePagerFragment pager = (ArchiveHomePagerFragment) host.fragment;
        RecyclerListFragment<?, ?, ?> recommended = (RecyclerListFragment<?, ?, ?>) pager.mPresenter.getFragments().get(0);
        StartTest.waitFor(() -> !recommended.items.isEmpty());
        assertTrue(recommended.items.size() >= 2);
        // The first game row shows the game's name and its count of saves.
        android.view.View row = recommended.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("星海远征", ((TextView) row.findViewById(R.id.yu)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.Wb)).getText().toString().contains("2"));
    }
}
