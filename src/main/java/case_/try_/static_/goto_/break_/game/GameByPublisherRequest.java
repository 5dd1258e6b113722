/*
 * Paged request for game/info/getGameByPublisherAndGameId, typed with GameInfoAndTagBean, whose
 * one parameter is the game id stored in mRequestBean.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameByPublisherRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/getGameByPublisherAndGameId";
    }
}
