/*
 * A ranking tab pager that creates four configured HomeGameListFragment pages and keeps the tab
 * strip and pager in step. Tab taps go to onResult with the tab index, and page swipes go back to
 * the strip through onPageSelected. The strip is looked up in onContentViewCreated, so
 * onPageSelected relies on that having run first.
 */
package app.home.fragment;

import android.os.Bundle;
import android.view.View;

import app.ui.page.TabPagerFragment;
import app.ui.home.HomeTabCallback;
import app.archive.icon.BasePageBase;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.PagerTabConstraintLayout;

import app.ui.callback2.ViewCallback;

/**
 * 游戏排行
 */
public class HomeGameRankingFragment extends TabPagerFragment<BasePageBase> implements HomeTabCallback {

    public PagerTabConstraintLayout rankingTabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.L5;
    }

    @Override
    public void initPager() {
        // The order of addFragment sets the page index: 0 is type 3, 1 is type 2, 2 is the reserve
        // list and 3 is the booster list, which must match the tab order in the layout.
        HomeGameListFragment inviteGame = new HomeGameListFragment();
        inviteGame.setHasTitle(false);
        inviteGame.setWithTag(false);
        Bundle inviteBundle = new Bundle();
        inviteBundle.putInt("type", 3);
        inviteGame.setArguments(inviteBundle);
        presenter.addFragment(inviteGame);

        HomeGameListFragment hotGame = new HomeGameListFragment();
        hotGame.setHasTitle(false);
        hotGame.setWithTag(false);
        Bundle hotBundle = new Bundle();
        hotBundle.putInt("type", 2);
        hotGame.setArguments(hotBundle);
        presenter.addFragment(hotGame);

        // The reserve page has no type argument; its presenter bespeak is on while its adapter
        // bespeak stays off, because withTag was set to false first.
        HomeGameListFragment reserveGame = new HomeGameListFragment();
        reserveGame.setHasTitle(false);
        reserveGame.setWithTag(false);
        reserveGame.setTagVisible(true);
        reserveGame.setArguments(new Bundle());
        presenter.addFragment(reserveGame);

        // withTag is left at its default of true, so this adapter gets both bespeak and booster,
        // and the presenter's download flag is turned on.
        HomeGameListFragment boosterGame = new HomeGameListFragment();
        boosterGame.setHasTitle(false);
        boosterGame.setShowDetail(true);
        boosterGame.setArguments(new Bundle());
        presenter.addFragment(boosterGame);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Moves the strip to the swiped page index so the highlighted tab follows the pager.
        rankingTabLayout.selectTabQuietly(position);
    }

    @Override
    public String getPageName() {
        return "HomeGameRankingFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        rankingTabLayout = contentView.findViewById(R.id.Bl);
        rankingTabLayout.setSelectListener(new ViewCallback<Integer>() {
            @Override
            public void onEvent(View view, int pos, Integer data) {
                onResult(pos);
            }
        });

        // Starts on tab 0 to match the first page added in initPager.
        rankingTabLayout.selectTabQuietly(0);
    }

}
