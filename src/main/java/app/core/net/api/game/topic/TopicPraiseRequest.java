/*
 * Sends a topic's int id to the praise path and expects a string reply.
 */
package app.core.net.api.game.topic;

import app.net.request.TypedRequest;

// APP专题点赞
public class TopicPraiseRequest extends TypedRequest<String> {

    public void setId(int id) {
        requestBean.id = id;
    }

    @Override
    public String getPath() {
        return "content/appTopic/praise";
    }
}
