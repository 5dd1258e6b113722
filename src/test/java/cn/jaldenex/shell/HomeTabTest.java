package cn.jaldenex.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.home.fragment.HomePagerFragment;
import cn.jaldenex.Phone;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.app.MainActivity;
import main.MainFragment;
import stub.server.StubServer;

/** The Home tab at a phone's size: the seed's recommendations show, and each tab title switches its page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTabTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeTabShowsTheRecommendationsAndItsTabTitlesSwitchPages() throws Exception {
        MainActivity main = Phone.start();
        Phone.tap(main, "首页");
        HomePagerFragment home = (HomePagerFragment) ((MainFragment) main.fragment).presenter.getFragments().get(0);
        ViewPager pages = home.rootView.findViewById(R.id.Rv);
        // The recommend list: the seed's hot section with its games.
        Phone.see(main, "热门");
        Phone.see(main, "星海远征");
        assertEquals(0, pages.getCurrentItem());

        Phone.tapTab(main, "网游");
        assertEquals(2, pages.getCurrentItem());
        View online = home.presenter.getFragments().get(2).rootView;
        assertTrue(Phone.texts(online), Phone.waitFor(() -> Phone.texts(online).contains("赛道狂飙")));
        Phone.tapTab(main, "排行");
        assertEquals(1, pages.getCurrentItem());
        Phone.tapTab(main, "推荐");
        assertEquals(0, pages.getCurrentItem());
    }
}
