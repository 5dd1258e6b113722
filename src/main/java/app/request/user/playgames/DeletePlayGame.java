/*
 * Removes a played game at "user/deletePlayGame", identified by the game id in the request bean.
 */
package app.request.user.playgames;

import app.net.request.TypedRequest;

public class DeletePlayGame extends TypedRequest<String> {

    public void setGameId(String gameId){
        requestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "user/deletePlayGame";
    }
}
