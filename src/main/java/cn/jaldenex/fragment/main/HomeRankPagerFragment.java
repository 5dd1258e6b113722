/*
 * Builds a ranking screen as a view pager whose pages each show one game ranking list. `initPages`
 * makes one `GameRankItemFragment` per ranking code, passes the code through the fragment's
 * arguments and hands it to the presenter, which owns the page list. `initView` runs after the
 * base setup. It enables the tabs, styles the toolbar and sends navigation clicks to the
 * presenter.
 */
package cn.jaldenex.fragment.main;

import android.os.Bundle;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.fragment.game.GameRankItemFragment;
import cn.jaldenex.model.home.HomeRankPagerModel;

import app.core.presenter.rank.RankPagerPresenter;

public class HomeRankPagerFragment extends ViewPagerFragment<RankPagerPresenter>
        implements HomeRankPagerModel {

    @Override
    public void initPages() {

        // Each code becomes one page, in this order: page i gets arr[i], so reordering or adding
        // entries changes the pages.
        String[] arr = new String[]{
                "new-game-download-ranking-list"
                , "download-ranking-list"
                , "online-game-ranking-list"
                , "single-game-ranking-list"
                , "bespeak-game-ranking-list"
        };
        // Set before any page is added; the base pager class reads this field.
        titleArrayId = R.array.useragent_0;

        GameRankItemFragment fragment;
        Bundle bundle;
        // A new Bundle is made on each pass so that no two pages share or overwrite each other's
        // arguments.
        for (int i = 0; i < arr.length; i++) {
            fragment = new GameRankItemFragment();
            bundle = new Bundle();
            bundle.putString("code", arr[i]);
            // Page fragments are told to hide their own title, since the pager already shows tabs.
            bundle.putBoolean("has_title", false);
            fragment.setArguments(bundle);
            presenter.addFragment(fragment);
        }
    }

    @Override
    public void onPageChanged(int position) {
        super.onPageChanged(position);
    }

    @Override
    public void initView(View view) {
        // The base views (tabWidget, toolbar) come from super.initView, so they must exist before
        // the calls below.
        super.initView(view);
        tabWidget.setTabsEnabled(true);

        toolbar.setBackgroundResource(R.drawable.bg_rank_toolbar);
        toolbar.setNavigationVisible(true);
        toolbar.setElevated(false);
        // The navigation button does no work here; each tap is handed to presenter.onToolbarClick.
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onToolbarClick();
            }
        });
    }

    @Override
    public int getTitleLayoutId() {
        return R.layout.move;
    }

    @Override
    public int getMenuResId() {
        return R.menu.remote;
    }

    @Override
    public void onPrimaryAction() {

    }

    @Override
    public String getFragmentName() {
        return "HomeRankPagerFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_rank_pager;
    }
}
