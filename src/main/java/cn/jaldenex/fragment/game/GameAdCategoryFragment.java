/*
 * Game list driven by GameAdPresenter, using the base list's default layout and adapter settings.
 */
package cn.jaldenex.fragment.game;

import app.core.presenter.game.GameAdPresenter;

public class GameAdCategoryFragment extends GameListFragment<GameAdPresenter> {

    @Override
    public String getFragmentName() {
        return "GameAdCategoryFragment";
    }
}
