/*
 * Edits an existing comment by id with new text and images; getPath is not overridden, so the
 * endpoint comes from the superclass.
 */
package app.net.request.api.game.comment;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.comment.CommentBean;

public class CommentEditRequest extends TypedRequest<CommentBean> {

    public void setContent(String content) {
        requestBean.content = content;
    }

    public void setImgs(String imgs) {
        requestBean.imgs = imgs.toString();
    }

    public void setCommentId(String commentId) {
        requestBean.commentId = commentId;
    }
}
