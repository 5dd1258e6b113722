/*
 * Builds the request that posts a reply to a comment, with text and images, returning a
 * CommentBean. Unlike CommentRequest, it does not override requiresLogin.
 */
package app.net.request.comment;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.comment.CommentBean;

/**
 * 回复评论请求
 */

public class ReplyCommentRequest extends TypedRequest<CommentBean> {

    public void setContent(String content) {
        mUrlRequestParams.content = content;
    }

    /**
     * A null imgs throws NullPointerException from the toString call.
     */
    public void setImgs(String imgs) {
        mUrlRequestParams.imgs = imgs.toString();
    }

    public void setCommentId(String commentId) {
        mUrlRequestParams.commentId = commentId;
    }

    @Override
    public String getPath() {
        return "save/comment/reply";
    }
}
