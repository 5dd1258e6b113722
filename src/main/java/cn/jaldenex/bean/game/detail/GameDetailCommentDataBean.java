package cn.jaldenex.bean.game.detail;

import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.comment.CommentStarBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * Replies gathered by GameDetailCommentsRequest.
 */
public class GameDetailCommentDataBean {
    public EntityResponseBean<CommentStarBean> mCommentStarBeanEntityResponseBean;
    public EntityResponseBean<ArrayDataBean<CommentItemBean>> mGameDetailCommentResponseBean;
    public EntityResponseBean<ArrayDataBean<CommentItemBean>> mGameDetailUserCommentResponseBean;
}
