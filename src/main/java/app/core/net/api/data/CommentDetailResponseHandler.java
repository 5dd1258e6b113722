/*
 * Builds two API calls for one comment screen, the comment detail and the first page of its
 * replies, and files each successful response into the matching slot of CommentDetailDataBean.
 * onPreExecute reads the three id fields, so it must run after setCommentId, setReplyId and
 * setUserId. It keeps each request it builds in a tag field. onItemSuccess compares the finished
 * request against those tags to pick the slot.
 */
package app.core.net.api.data;

import app.net.request.api.game.comment.CommentDetailRequest;
import app.net.request.api.game.comment.CommentReplyListRequest;
import app.net.request.ApiRequest;
import app.net.request.SequentialRequest;

import cn.jaldenex.bean.data.CommentDetailDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * 评论详情
 */

public class CommentDetailResponseHandler extends SequentialRequest<CommentDetailDataBean> {

    /**
     * Holds the same instance that onPreExecute puts in mRequestList. onItemSuccess compares
     * incoming requests with it to route the detail response.
     */
    public CommentDetailRequest mCommentTag;
    public CommentReplyListRequest mReplyTag;

    public String mCommentId;
    public String mReplyId;
    public String mUserId;

    /**
     * Both requests get mUserId as their comment id. The detail request's parent is mCommentId and
     * the reply list's parent is mReplyId, so all three setters must run before this. Only the
     * detail request is in mRequiredRequestList: without the comment the whole fails.
     */
    @Override
    public void onPreExecute() {
        CommentDetailRequest commentDetailRequest = new CommentDetailRequest();
        commentDetailRequest.setPath(mCommentId);
        commentDetailRequest.setCommentId(mUserId);
        mRequestList.add(commentDetailRequest);
        mRequiredRequestList.add(commentDetailRequest);
        mCommentTag = commentDetailRequest;

        CommentReplyListRequest commentReplyListRequest = new CommentReplyListRequest();
        commentReplyListRequest.setPath(mReplyId);
        commentReplyListRequest.setCommentId(mUserId);
        // Replies always start at page 1 here; this handler asks for no later page.
        commentReplyListRequest.setPage(1);
        mRequestList.add(commentReplyListRequest);
        mReplyTag = commentReplyListRequest;
    }

    @Override
    public void onItemSuccess(EntityResponseBean<CommentDetailDataBean> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {
        // A request that matches neither tag leaves dataSource unchanged.
        if (apiRequest.equals(mCommentTag)) {
            dataSource.data.mItemBeanEntityResponseBean = responseBean;
        } else if (apiRequest.equals(mReplyTag)) {
            dataSource.data.mDataBeanEntityResponseBean = responseBean;
        }
    }

    @Override
    public void onItemFailure(EntityResponseBean<CommentDetailDataBean> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {

    }

    public void setCommentId(String commentId) {
        mCommentId = commentId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setReplyId(String replyId) {
        mReplyId = replyId;
    }
}
