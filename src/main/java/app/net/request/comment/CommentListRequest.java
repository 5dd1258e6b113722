/*
 * Builds a paged list request for the comments on one record. setRecordId fills the inherited
 * parameters, the class extends PagedRequest rather than TypedRequest, and items are typed
 * CommentItemBean.
 */
package app.net.request.comment;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.comment.CommentItemBean;

/**
 * 评论列表请求
 */

public class CommentListRequest extends PagedRequest<CommentItemBean> {

    public void setRecordId(String recordId) {
        mUrlRequestParams.recordId = recordId;
    }

    @Override
    public String getPath() {
        return "save/comment/commentList";
    }
}
