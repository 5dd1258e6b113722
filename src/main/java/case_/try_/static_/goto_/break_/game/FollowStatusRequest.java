/*
 * Request for game/info/getGameFollowStatus, typed with Boolean, sending the game id placed in
 * mRequestBean.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.TypedRequest;

public class FollowStatusRequest extends TypedRequest<Boolean> {
    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/getGameFollowStatus";
    }
}
