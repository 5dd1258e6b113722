/*
 * A game list page that reuses the shared info-and-tag list with an ad-category presenter.
 */
package app.ui.fragment.game;

import app.core.presenter.game.GameIdListModel;

public class GameAdCategoryFragment extends GameInfoAndTagFragment<GameIdListModel> {

    @Override
    public String getPageName() {
        return "GameAdCategoryFragment";
    }
}
