/*
 * Paged request for game/info/getUpdateLogs, typed with VersionInfo, taking the game id as its one
 * mRequestBean parameter.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.VersionInfo;

public class UpdateLogsRequest extends PagedRequest<VersionInfo> {

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/getUpdateLogs";
    }
}
