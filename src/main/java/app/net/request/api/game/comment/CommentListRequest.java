/*
 * Pages through the comments on a game, optionally narrowed by user id and sorted by order type,
 * against either the game or the switchGame endpoint.
 */
package app.net.request.api.game.comment;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentListRequest extends PagedRequest<CommentItemBean> {

    public int switchMode = 0;

    public void setGameId(String gameId) {
        requestBean.gameId = gameId;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public void setOrderType(String orderType){
        requestBean.orderType = orderType;
    }

    public void setUserId(String userId){
        requestBean.userId = userId;
    }

    @Override
    public String getPath() {
        // Only 1 selects switchGame; the default 0 and any other value use the game path.
        if (switchMode == 1) {
            return "switchGame/comment/commentList";
        }
        return "game/comment/commentList";
    }
}
