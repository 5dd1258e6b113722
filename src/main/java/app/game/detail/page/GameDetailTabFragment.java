/*
 * Lists paged games related to the game whose id restoreState reads from the bundle, sending each
 * requested page number and game id to the small-type games request.
 */
package app.game.detail.page;

import android.os.Bundle;

import case_.try_.static_.goto_.break_.game.SmallTypeGamesRequest;
import app.core.presenter.game.GameInfoListModel;

public class GameDetailTabFragment extends GameInfoListModel{

    public String gameId;

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);

        gameId = this.savedBundle.getString("id");
    }

    @Override
    public void loadPage(int requestPage) {
        SmallTypeGamesRequest request = new SmallTypeGamesRequest();
        request.setGameId(gameId);
        request.setPage(requestPage);
        executeRequest(request, pageCallback);
    }
}
