/*
 * Single-column game list used as a ranking page. Two mode flags, set before the adapter is built,
 * choose whether the adapter shows count text and whether it runs in bespeak mode.
 */
package cn.jaldenex.fragment.main.home;

import cn.jaldenex.R;
import cn.jaldenex.adapter.home.HomeRankingAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.game.GameListFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import core.common.mvp.home.HomePresenter;

public class HomeFragment extends GameListFragment<HomePresenter> {

    /**
     * Read only in createAdapter, so both must be set before the adapter is built; later changes
     * do not reach an adapter that already exists.
     */
    public boolean rankingMode = true;
    public boolean topMode = false;

    /**
     * Chainable setters. setCompact and setTopMode also call the presenter, so it must exist when
     * they run; in the ranking pager they run right after construction.
     */
    public HomeFragment setCompact(boolean compact) {
        presenter.setCompact(compact);
        return this;
    }

    public HomeFragment setRankingMode(final boolean rankingMode) {
        this.rankingMode = rankingMode;
        return this;
    }

    public HomeFragment setTopMode(final boolean topMode) {
        this.topMode = topMode;
        presenter.setTopMode(topMode);
        return this;
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        return new HomeRankingAdapter().setShowCountText(rankingMode).setBespeakMode(topMode);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    /////////////////////////////////////////////////////////////////////////
    // Layout
    /////////////////////////////////////////////////////////////////////////

    @Override
    public int getRefreshLayoutId() {
        return R.id.refresh_layout;
    }

    /////////////////////////////////////////////////////////////////////////
    // Tag
    /////////////////////////////////////////////////////////////////////////

    @Override
    public String getFragmentName() {
        return "HomeFragment";
    }
}
