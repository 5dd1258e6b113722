/*
 * List request for game/info/getRelatedGames, typed with GameInfoAndTagBean, whose sole parameter
 * is the game id set in mRequestBean.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class RelatedGamesRequest extends ListRequest<GameInfoAndTagBean> {

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/getRelatedGames";
    }
}
