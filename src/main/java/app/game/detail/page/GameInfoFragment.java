/*
 * Lists a game's update logs page by page. restoreState reads the game id and a parcelled GameInfo
 * from the bundle. loadPage sends the id and page number, and getGameInfo returns the stored
 * GameInfo unchanged.
 */
package app.game.detail.page;

import android.os.Bundle;

import case_.try_.static_.goto_.break_.game.UpdateLogsRequest;
import app.core.presenter.common.PagedListModel;
import app.view.game.detail.VersionInfoView;

import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.VersionInfo;

public class GameInfoFragment extends PagedListModel<VersionInfoView, VersionInfo>{

    public String gameId;
    public GameInfo gameInfo;

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);

        gameId = this.savedBundle.getString("id");
        // Null if the bundle has no "data" entry.
        gameInfo = this.savedBundle.getParcelable("data");
    }

    @Override
    public void loadPage(int requestPage){
        UpdateLogsRequest request = new UpdateLogsRequest();
        request.setGameId(gameId);
        request.setPage(requestPage);
        executeRequest(request, pageCallback);
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
