/*
 * Asks "booster/server/getCcGames" for the GameSpeedCCBean list of the game chosen with setGameId.
 * A logged-in user is required.
 */
package app.server.request;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

import java.util.List;

public class CcGamesRequest extends TypedRequest<List<GameSpeedCCBean>> {

    public CcGamesRequest setGameId(String gameId) {
        RequestParams.gameId = gameId;
        return this;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/getCcGames";
    }
}
