/*
 * Game list page driven by an OrderedGameListModel presenter; beyond GameInfoAndTagFragment it
 * supplies only a page name.
 */
package app.core.fragment.game.publisher;

import androidx.annotation.NonNull;

import app.ui.fragment.game.GameInfoAndTagFragment;
import app.core.presenter.game.OrderedGameListModel;

public class GamePublisherFragment extends GameInfoAndTagFragment<OrderedGameListModel> {
    @NonNull
    @Override
    public String getPageName() {
        return "GamePublisherFragment";
    }
}
