/*
 * Posts a new comment on an app topic, carrying text, images and the topic id in the request bean
 * and expecting a CommentBean back.
 */
package app.net.request.api.game.comment;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.comment.CommentBean;

public class AppTopicCommentRequest extends TypedRequest<CommentBean> {

    public void setContent(String content) {
        requestBean.content = content;
    }

    /**
     * imgs must not be null, since calling toString on it throws a NullPointerException.
     */
    public void setImgs(String imgs) {
        requestBean.imgs = imgs.toString();
    }

    public void setAppTopicId(String appTopicId) {
        requestBean.appTopicId = appTopicId;
    }

    @Override
    public String getPath() {
        return  "appTopic/comment/comment";
    }
}
