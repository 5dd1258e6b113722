/*
 * Sends a topic's int id to the view count update path; the reply is typed as a
 * GameEditorRecommendBean.
 */
package app.core.net.api.game.topic;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

// 更新APP专题浏览数接口
public class TopicViewCountRequest extends TypedRequest<GameEditorRecommendBean> {

    public void setId(int id) {
        requestBean.id = id;
    }

    @Override
    public String getPath() {
        return "content/indexPage/updateAppTopicViewCount";
    }
}
