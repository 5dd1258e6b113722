/*
 * Request for game/info/getGameInfo, typed with GameDetailBean, taking the game id as its only
 * mRequestBean parameter.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.GameDetailBean;

public class GameInfoRequest extends TypedRequest<GameDetailBean> {

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/getGameInfo";
    }
}
