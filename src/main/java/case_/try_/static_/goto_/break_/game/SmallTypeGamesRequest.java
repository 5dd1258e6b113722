/*
 * Paged request for game/info/getSamllTypeGames, typed with GameInfoAndTagBean, sending the game
 * id from mRequestBean.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class SmallTypeGamesRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/getSamllTypeGames";
    }
}
