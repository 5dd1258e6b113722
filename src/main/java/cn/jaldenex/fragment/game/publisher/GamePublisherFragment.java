/*
 * Game list page for one publisher, reusing GameListFragment with GamePublisherPresenter and
 * supplying only its own fragment name.
 */
package cn.jaldenex.fragment.game.publisher;

import cn.jaldenex.fragment.game.GameListFragment;

import app.core.presenter.game.GamePublisherPresenter;

public class GamePublisherFragment extends GameListFragment<GamePublisherPresenter> {

    @Override
    public String getFragmentName() {
        return "GamePublisherFragment";
    }
}
