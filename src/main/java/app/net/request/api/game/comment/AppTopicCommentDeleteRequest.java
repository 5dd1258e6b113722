/*
 * Request to delete one app-topic comment, picked by the comment id put into the request bean; the
 * reply is a String.
 */
package app.net.request.api.game.comment;

import app.net.request.TypedRequest;

public class AppTopicCommentDeleteRequest extends TypedRequest<String> {

    public void setCommentId(String commentId) {
        requestBean.commentId = commentId;
    }

    @Override
    public String getPath() {
        return  "appTopic/comment/delete";
    }
}
