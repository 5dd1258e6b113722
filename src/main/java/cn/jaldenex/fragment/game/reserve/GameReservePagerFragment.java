/*
 * Hosts a tabbed pager of two reservation item lists that differ only in their "type" argument,
 * with tab titles from a string array resource. initPages builds each child, puts its type in the
 * arguments and hands it to the presenter, which owns the page list. onCreate registers the
 * fragment with the application object, and any menu action switches the speed presenter's tab
 * instead of acting here.
 */
package cn.jaldenex.fragment.game.reserve;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.pager.IViewPagerModel;

import core.app.mvp.main.GameSpeedPresenter;
import core.app.mvp.presenter.reserve.ReservePagerContract;

/**
 * 预约游戏，首页
 */
public class GameReservePagerFragment extends ViewPagerFragment<ReservePagerContract> implements IViewPagerModel {

    @Override
    public void initPages() {
        // The order of these values sets the page order: page 0 gets type 3 and page 1 gets type
        // 1, each passed as that child's "type" argument.
        int[] types = {3, 1};
        titleArrayId = R.array.class__3;
        for (int i = 0; i < types.length; i++) {
            GameReserveItemFragment fragment = new GameReserveItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", types[i]);
            bundle.putBoolean("has_title",false);
            fragment.setArguments(bundle);
            presenter.addFragment(fragment);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.X3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.application.register(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item selects tab 1 and the event is always reported as consumed.
        GameSpeedPresenter.setTab(1);
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar.showEmpty();
        tabWidget.setVisible(true);
    }

    @Override
    public int getMenuResId() {
        return R.menu.abstract__2;
    }

    @Override
    public String getFragmentName() {
        return "GameReservePagerFragment";
    }
}
