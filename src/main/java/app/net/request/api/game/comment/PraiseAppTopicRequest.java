/*
 * Praises an app-topic comment by id at one fixed endpoint; unlike BasePraiseRequest it has no
 * switchMode.
 */
package app.net.request.api.game.comment;

import app.net.request.TypedRequest;

public class PraiseAppTopicRequest extends TypedRequest<String> {

    public void setCommentId(String commentId) {
        requestBean.commentId = commentId;
    }

    @Override
    public String getPath() {
        return "appTopic/comment/praise";
    }
}
