/*
 * Fetches one GameEditorRecommendBean topic for the item id string set by setItemId, from the
 * getByIdNew path.
 */
package app.core.net.api.game.topic;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

// 通过id获取APP专题详情接口
public class TopicByIdRequest extends TypedRequest<GameEditorRecommendBean> {

    public void setItemId(String itemId) {
        requestBean.itemId = itemId;
    }

    @Override
    public String getPath() {
        return "content/appTopic/getByIdNew";
    }
}
