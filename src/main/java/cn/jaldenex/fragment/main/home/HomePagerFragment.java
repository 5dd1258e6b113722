/*
 * Top-level home pager with three or four tabs: recommend, ranking, online games, and a plug tab
 * when the app config enables plugs. initPages picks the matching title array and adds pages in
 * that order, and the TAB_ constants and the index check in setCurrentPage depend on that order.
 * Page switches and toolbar actions are reported through PagerReporter, and the search bar's tab
 * row sends each tap to ActionRouter.
 */
package cn.jaldenex.fragment.main.home;

import android.os.Bundle;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.home.HomePagerModel;
import cn.jaldenex.widget.toolbar.ActionBarSearchLayout;

import ken.android.view.FindView;

import core.common.helper.FeatureFlags;
import core.common.helper.config.AppConfig;
import core.common.helper.navigation.ActionRouter;
import core.common.helper.report.PagerReporter;
import core.common.listener.adapter.AdapterListener;
import core.common.mvp.home.PagerPresenter;

public class HomePagerFragment extends ViewPagerFragment<PagerPresenter> implements HomePagerModel {

    /**
     * Page indexes in the order initPages adds them; TAB_PLUG has a page only when plugs are
     * enabled.
     */
    public static int TAB_RECOMMEND = 0;
    public static int TAB_RANKING = 1;
    public static int TAB_ONLINE = 2;
    public static int TAB_PLUG = 3;

    @FindView(R.id.action_bar_search_layout)
    public ActionBarSearchLayout actionBarSearchLayout;

    @Override
    public void setCurrentPage(int position) {
        super.setCurrentPage(position);
        // Reports after the switch, and reports nothing while titles is null. Index 3 is the plug
        // tab and gets its own report; any other index reports the title at that index, so
        // position 1 reports titles[1].
        if (titles != null) {
            if (position == 3) {
                PagerReporter.reportPlugTab();
            } else {
                PagerReporter.reportTab(titles[position]);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // Context
    /////////////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_pager;
    }

    /////////////////////////////////////////////////////////////////////////
    // Tool
    /////////////////////////////////////////////////////////////////////////

    @Override
    public int getNavigationIconRes() {
        // Returns 0 instead of an icon resource, and onNavigationClick below does nothing.
        return 0;
    }

    @Override
    public void onNavigationClick() {
    }

    /////////////////////////////////////////////////////////////////////////
    // Menu
    /////////////////////////////////////////////////////////////////////////

    @Override
    public int getMenuResId() {
        // The menu resource depends on the feature flag at the time the menu is built.
        if (FeatureFlags.isNewMenu()) {
            return R.menu.menu_home_new;
        }
        return R.menu.menu_home;
    }

    @Override
    public void onPrimaryAction() {
        // The base action runs first, then the search event is reported.
        super.onPrimaryAction();
        PagerReporter.reportSearch();
    }

    @Override
    public void onTertiaryAction() {
        super.onTertiaryAction();
        PagerReporter.reportMore();
    }

    /////////////////////////////////////////////////////////////////////////
    // Create
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void initPages() {
        boolean isPlugEnable = AppConfig.getInstance().isPlugEnabled();

        // The title array comes from the same flag that adds the plug page, so the number of
        // titles matches the number of pages.
        titleArrayId = isPlugEnable ? R.array.home_tabs_with_plug : R.array.home_tabs;

        // 推荐
        HomeRecommendFragment recommendFragment = new HomeRecommendFragment();
        recommendFragment.setStandalone(false);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        recommendFragment.setArguments(bundle);
        // Lets items inside the recommend list switch this pager to another tab. It must be set
        // before the recommend fragment builds its adapter, because createAdapter reads the
        // listener once.
        recommendFragment.setAdapterListener(new AdapterListener() {
            @Override
            public <T> void onTabSelected(int index, T data){
                setCurrentPage(index);
            }
        });
        presenter.addPage(recommendFragment);

        // 榜单
        HomeGameRankingFragment gameRankingFragment = new HomeGameRankingFragment();
        gameRankingFragment.setStandalone(false);
        Bundle bundle2 = new Bundle();
        gameRankingFragment.setArguments(bundle2);
        presenter.addPage(gameRankingFragment);

        // 联网游戏
        HomeOnlineGameFragment onlineGameFragment = new HomeOnlineGameFragment();
        onlineGameFragment.setStandalone(false);
        Bundle bundle3 = new Bundle();
        onlineGameFragment.setArguments(bundle3);
        presenter.addPage(onlineGameFragment);


        if (isPlugEnable) {
            // 工具插件
            HomePlugFragment plugFragment = new HomePlugFragment();
            plugFragment.setStandalone(false);
            Bundle plugBundle = new Bundle();
            plugBundle.putInt("type", 4);
            plugFragment.setArguments(plugBundle);
            presenter.addPage(plugFragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the search bar's scroll offset each time the page resumes.
        actionBarSearchLayout.setScrollOffset(0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        actionBarSearchLayout.setOnTabClickListener(new ActionBarSearchLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Runs the tertiary action first, which also reports the "more" event, then routes
                // by the tapped position.
                onTertiaryAction();
                ActionRouter.route(activity, position);
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////
    // Tag
    /////////////////////////////////////////////////////////////////////////

    @Override
    public String getFragmentName() {
        return "HomePagerFragment";
    }
}
