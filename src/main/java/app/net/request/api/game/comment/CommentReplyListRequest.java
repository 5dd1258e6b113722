/*
 * Pages through the replies under one comment, sorted by order type; getPath is not overridden, so
 * the endpoint is inherited.
 */
package app.net.request.api.game.comment;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentReplyListRequest extends PagedRequest<CommentItemBean> {

    public void setCommentId(String commentId) {
        requestBean.commentId = commentId;
    }

    public void setOrderType(String orderType) {
        requestBean.orderType = orderType;
    }
}
