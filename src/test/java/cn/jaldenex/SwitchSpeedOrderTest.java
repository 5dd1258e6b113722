package cn.jaldenex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import app.prefs.CommonPreferences;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import speed2.SwitchSpeedListFragment;

/**
 * Switch speed list: the game last sped up (saved by the list page when the tunnel runs) comes first
 * in the list, and the feedback page offers its speed log for that game.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SwitchSpeedOrderTest {

    @Test
    public void lastSpedGameComesFirst() throws Exception {
        // The app binds its VPN service as it starts; this test makes no server call.
        PhoneHost.start().stop();
        List<SwitchSpeedItemBean> list = new ArrayList<>();
        for (String name : new String[]{"com.a", "com.b", "com.c"}) {
            SwitchSpeedItemBean bean = new SwitchSpeedItemBean();
            bean.packageName = name;
            list.add(bean);
        }
        CommonPreferences.getSpeedPrefs().saveSpeedPackage("com.c");

        new SwitchSpeedListFragment().sortByPreference(list);

        assertEquals("com.c", list.get(0).packageName);
        assertEquals("com.a", list.get(1).packageName);
        assertEquals("com.c", CommonPreferences.getInstance().getSpeedPackageName());
    }
}
