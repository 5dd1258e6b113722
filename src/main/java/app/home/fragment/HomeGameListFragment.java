/*
 * A single-column game ranking list whose adapter and presenter are set up through chainable
 * setters before the page is shown.
 */
package app.home.fragment;

import app.ui.base.ListPageAdapter;
import app.ui.fragment.game.GameInfoAndTagFragment;
import case_.try_.else_.adapter.GameRankAdapter;
import app.archive.icon.GameInfoPage;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

/**
 * 游戏榜单
 */
public class HomeGameListFragment extends GameInfoAndTagFragment<GameInfoPage> {

    /**
     * withTag and showDetail are read only in createAdapter, so setting them after the adapter
     * exists has no effect on it; setTagVisible and setShowDetail also write to the presenter at
     * once.
     */
    public boolean withTag = true;
    public boolean showDetail = false;

    public HomeGameListFragment setTagVisible(boolean visible) {
        presenter.setBespeak(visible);
        return this;
    }

    public HomeGameListFragment setWithTag(boolean visible) {
        withTag = visible;
        return this;
    }

    public HomeGameListFragment setShowDetail(boolean visible) {
        this.showDetail = visible;
        presenter.setDownload(visible);
        return this;
    }

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        // Adapter bespeak follows withTag and booster follows showDetail, so the default page gets
        // bespeak on and booster off.
        return new GameRankAdapter().setBespeak(withTag).setBooster(showDetail);
    }

    @Override
    public String getPageName() {
        return "HomeFragment";
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }
}
