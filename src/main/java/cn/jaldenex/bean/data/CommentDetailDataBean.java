package cn.jaldenex.bean.data;

import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * Replies gathered by CommentDetailResponseHandler.
 */
public class CommentDetailDataBean {
    public EntityResponseBean<CommentItemBean> mItemBeanEntityResponseBean;
    public EntityResponseBean<ArrayDataBean<CommentItemBean>> mDataBeanEntityResponseBean;
}
