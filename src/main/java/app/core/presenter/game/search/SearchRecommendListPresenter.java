/*
 * Game-info list presenter that adds nothing to GameInfoListModel.
 */
package app.core.presenter.game.search;

import app.core.presenter.game.GameInfoListModel;
import app.view.game.GameInfoView;

public class SearchRecommendListPresenter extends GameInfoListModel<GameInfoView> {
}
