/*
 * Builds a paged list request for the replies under one comment, typed CommentItemBean.
 * setCommentId picks the comment, and setOrderType passes its order string through unchanged.
 */
package app.net.request.comment;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public class ReplyListRequest extends PagedRequest<CommentItemBean> {

    public void setCommentId(String commentId) {
        mUrlRequestParams.commentId = commentId;
    }

    public void setOrderType(String orderType) {
        mUrlRequestParams.orderType = orderType;
    }

    @Override
    public String getPath() {
        return "save/comment/replyList";
    }
}
