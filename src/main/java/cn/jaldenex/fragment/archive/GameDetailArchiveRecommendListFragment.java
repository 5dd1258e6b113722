/*
 * Recommended-archive page for a single game. The detail from setGameDetail is passed to the
 * presenter after the base data load, each time loadPresenterData runs.
 */
package cn.jaldenex.fragment.archive;

import box.core.presenter.archive.GameDetailArchiveRecommendPresenter;

import cn.jaldenex.bean.game.GameDetailBean;

/**
 * 游戏详情游戏存档-推荐
 */
public class GameDetailArchiveRecommendListFragment extends ArchiveListFragment<GameDetailArchiveRecommendPresenter> {

    public GameDetailBean gameDetail;

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();

        presenter.setGameDetail(gameDetail);
    }

    @Override
    public String getFragmentName() {
        return "GameDetailArchiveRecommendListFragment";
    }
}
