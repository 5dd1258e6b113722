/*
 * Sends the game id set by setGameId to the praise path and expects a string reply.
 */
package app.core.net.api.game;

import app.net.request.TypedRequest;

// 游戏点赞
public class GamePraiseRequest extends TypedRequest<String> {

    public void setGameId(String gameId) {
        requestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/praise";
    }
}
