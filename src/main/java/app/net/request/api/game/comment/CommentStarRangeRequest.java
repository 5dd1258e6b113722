/*
 * Fetches the star rating range of a game as a CommentStarBean; switchMode picks between the game
 * and switchGame endpoints.
 */
package app.net.request.api.game.comment;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.comment.CommentStarBean;

public class CommentStarRangeRequest extends TypedRequest<CommentStarBean> {

    public int switchMode = 0;

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    @Override
    public String getPath() {
        // Any value other than 1, including the default 0, keeps the game path.
        if (switchMode == 1) {
            return "switchGame/comment/getStarRange";
        }
        return "game/comment/getStarRange";
    }

    public void setGameId(String gameId) {
        requestBean.gameId = gameId;
    }
}
