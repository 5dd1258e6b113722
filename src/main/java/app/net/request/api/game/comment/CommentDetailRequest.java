/*
 * Fetches one comment by id as a CommentItemBean; its path is whatever the inherited path field
 * holds, not a fixed string.
 */
package app.net.request.api.game.comment;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentDetailRequest extends TypedRequest<CommentItemBean> {

    @Override
    public String getPath() {
        return path;
    }

    public void setCommentId(String commentId) {
        requestBean.commentId = commentId;
    }
}
