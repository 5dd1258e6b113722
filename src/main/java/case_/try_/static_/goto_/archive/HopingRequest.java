/*
 * Request for save/game/hoping, typed with Integer, whose only parameter is the game id written
 * into mRequestBean.
 */
package case_.try_.static_.goto_.archive;

import app.net.request.TypedRequest;

public class HopingRequest extends TypedRequest<Integer> {

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "save/game/hoping";
    }
}
