/*
 * Praises a comment and picks between two endpoint families by switchMode; CancelPraiseRequest
 * reuses the flag and the comment id setter.
 */
package app.net.request.api.game.comment;

import app.net.request.TypedRequest;

/**
 * String is final, so T can only be String itself.
 */
public class BasePraiseRequest<T extends String> extends TypedRequest<T> {

    public int switchMode;

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    @Override
    public String getPath() {
        // Only 1 picks the switchGame path; the default 0 or any other value, such as 2, gives
        // "game/comment/praise".
        if (switchMode == 1) {
            return "switchGame/comment/praise";
        }
        return "game/comment/praise";
    }

    public void setCommentId(String commentId) {
        requestBean.commentId = commentId;
    }
}
