/*
 * Shows recommended games on the detail page by reusing the generic game list fragment under its
 * own name.
 */
package cn.jaldenex.fragment.game.detail;

import cn.jaldenex.fragment.game.GameListFragment;

import app.core.presenter.game.detail.GameListPresenter;

public class GameDetailRecommendFragment extends GameListFragment<GameListPresenter> {
    @Override
    public String getFragmentName() {
        return "GameDetailRecommendFragment";
    }
}
