/*
 * Builds the request that fetches a single comment by id as a CommentItemBean. setCommentId is its
 * only parameter setter, and getPath returns "save/comment/getComment".
 */
package app.net.request.comment;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.comment.CommentItemBean;

/**
 * 获取详情评论
 */

public class GetCommentRequest extends TypedRequest<CommentItemBean> {

    public void setCommentId(String commentId) {
        mUrlRequestParams.commentId = commentId;
    }

    @Override
    public String getPath() {
        return "save/comment/getComment";
    }
}
