/*
 * Submits a game comment with text, images, a star value and an optional comment id, sent to the
 * game or switchGame endpoint by switchMode and answered with a CommentBean.
 */
package app.net.request.api.game.comment;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.comment.CommentBean;

public class CommentSubmitRequest extends TypedRequest<CommentBean> {

    public int switchMode = 0;

    public void setContent(String content) {
        requestBean.content = content;
    }

    public void setGameId(String gameId) {
        requestBean.gameId = gameId;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    /**
     * Passing null throws a NullPointerException, because toString is called on it.
     */
    public void setImgs(String imgs) {
        requestBean.imgs = imgs.toString();
    }

    public void setStar(String star) {
        requestBean.star = star;
    }

    @Override
    public String getPath() {
        // The default 0 and any value other than 1 fall through to "game/comment/comment".
        if (switchMode == 1) {
            return "switchGame/comment/comment";
        }
        return "game/comment/comment";
    }

    public void setCommentId(String commentId) {
        this.requestBean.commentId = commentId;
    }
}
