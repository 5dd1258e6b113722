/*
 * Shows two reserve tabs, each a ReserveItemFragment given an integer "type" argument. The page
 * registers itself with the application's task manager when created. Any options menu item opens
 * the follow list.
 */
package app.game.reserve;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import case_.try_.throws_.mine.MinePage;
import app.ui.page.TabPagerFragment;
import app.ui.search.type.TypeSearchHost;
import app.view.base.PageChangeView;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;

public class ReservePagerFragment extends TabPagerFragment<TypeSearchHost> implements PageChangeView {

    @Override
    public void initPager() {
        // Types pair with tabs by index, so the first tab gets 3 and the second gets 1; the loop
        // bound 2 must match this length.
        int[] array = new int[]{
                3, 1
        };

        tabTitleRes = R.array.class__3;
        for (int i = 0; i < 2; i++) {
            ReserveItemFragment fragment = new ReserveItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", array[i]);
            bundle.putBoolean("has_title", false);
            fragment.setArguments(bundle);
            presenter.addFragment(fragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the fragment is registered only once base setup is done.
        AmApplication.TASK_MANAGER.setTaskRecord(this);
    }

    @Override
    public int getMenuRes() {
        return R.menu.abstract__2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is never inspected, so every menu entry opens the follow list; returning true
        // marks it as handled.
        MinePage.openFollowList(1);
        return true;
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // The toolbar is reset only after the superclass has built the content view.
        toolbar.reset();
        tabWidget.setCentered(true);
    }

    @Override
    public String getPageName() {
        return "GameReservePagerFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.P4;
    }
}
