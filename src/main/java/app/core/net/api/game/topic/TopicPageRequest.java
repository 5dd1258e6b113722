/*
 * Pages through GameEditorRecommendBean topics, with a user id string added to the request bean by
 * setUserId.
 */
package app.core.net.api.game.topic;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

// 获取APP专题分页数据接口
public class TopicPageRequest extends PagedRequest<GameEditorRecommendBean> {

    public void setUserId(String userId) {
        requestBean.userId = userId;
    }

    @Override
    public String getPath() {
        return "content/appTopic/getPageNew";
    }
}
