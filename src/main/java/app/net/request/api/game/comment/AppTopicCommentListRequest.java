/*
 * Pages through the comments on one app topic; the topic id and order type setters fill the
 * request bean before it goes to the fixed list path.
 */
package app.net.request.api.game.comment;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public class AppTopicCommentListRequest extends PagedRequest<CommentItemBean> {

    public void setAppTopicId(String appTopicId) {
        requestBean.appTopicId = appTopicId;
    }

    public void setOrderType(String orderType) {
        requestBean.orderType = orderType;
    }

    @Override
    public String getPath() {
        return "appTopic/comment/commentList";
    }
}
