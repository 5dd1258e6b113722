/*
 * Game ranking screen: a pager of four HomeFragment lists with a custom tab strip kept in step
 * with it. initPages adds the pages in a fixed order, and that order is the tab index used by both
 * tab clicks and onPageSelected.
 */
package cn.jaldenex.fragment.main.home;

import android.os.Bundle;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.home.HomeGameRankingModel;
import cn.jaldenex.widget.custom.PagerTabConstraintLayout;

import core.common.mvp.home.GameRankingPresenter;
import ui.base.listener.ItemClickListener;

// 游戏榜单
public class HomeGameRankingFragment extends ViewPagerFragment<GameRankingPresenter> implements HomeGameRankingModel {

    public PagerTabConstraintLayout tabLayout;

    @Override
    public void initPages() {
        // Pages are added in tab order. Index 0 has type 3 and index 1 has type 2, index 2 is
        // compact with no type, and index 3 is in top mode with no type. The first three turn off
        // ranking count text, while the top page keeps the default ranking mode.
        HomeFragment homeFragment3 = new HomeFragment();
        homeFragment3.setStandalone(false);
        homeFragment3.setRankingMode(false);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        homeFragment3.setArguments(bundle3);
        presenter.addPage(homeFragment3);

        HomeFragment homeFragment2 = new HomeFragment();
        homeFragment2.setStandalone(false);
        homeFragment2.setRankingMode(false);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        homeFragment2.setArguments(bundle2);
        presenter.addPage(homeFragment2);

        HomeFragment homeFragment1 = new HomeFragment();
        homeFragment1.setStandalone(false);
        homeFragment1.setRankingMode(false);
        homeFragment1.setCompact(true);
        Bundle bundle1 = new Bundle();
        homeFragment1.setArguments(bundle1);
        presenter.addPage(homeFragment1);

        HomeFragment homeFragmentTop = new HomeFragment();
        homeFragmentTop.setStandalone(false);
        homeFragmentTop.setTopMode(true);
        Bundle bundleTop = new Bundle();
        homeFragmentTop.setArguments(bundleTop);
        presenter.addPage(homeFragmentTop);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Highlights the tab whose index matches the page the pager reports as selected.
        tabLayout.setSelectedTab(position);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tabLayout = view.findViewById(R.id.game_ranking_tab_layout);
        // The tab position is used directly as the page index, so the tabs must be in the same
        // order as initPages.
        tabLayout.setOnItemClickListener(new ItemClickListener<Integer>() {
            @Override
            public void onItemClick(View v, int position, Integer data) {
                setCurrentPage(position);
            }
        });
        // Marks tab 0 at start, matching page index 0.
        tabLayout.setSelectedTab(0);
    }

    /////////////////////////////////////////////////////////////////////////
    // Layout
    /////////////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_game_ranking;
    }

    /////////////////////////////////////////////////////////////////////////
    // Tag
    /////////////////////////////////////////////////////////////////////////

    @Override
    public String getFragmentName() {
        return "HomeGameRankingFragment";
    }
}
