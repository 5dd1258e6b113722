/*
 * Recommended archive list for one game, backed by an ArchiveListBase presenter. The pager
 * supplies the GameDetailBean through setGameDetail. The bean is handed to the presenter after
 * super.onPageVisible each time the page becomes visible.
 */
package app.ui.archive3;

import cn.jaldenex.bean.game.GameDetailBean;

import app.archive.presenter.ArchiveListBase;

public class GameDetailArchiveRecommendListFragment extends ArchiveListFragment<ArchiveListBase> {

    @Override
    public String getPageName() {
        return "GameDetailArchiveRecommendListFragment";
    }

    public GameDetailBean gameDetail;

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Passing it on every visibility means the presenter gets whatever reference was last set,
        // or null if setGameDetail was never called.
        mPresenter.setGameDetail(gameDetail);
    }
}
