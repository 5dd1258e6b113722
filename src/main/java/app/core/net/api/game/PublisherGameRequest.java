/*
 * Pages through HomeRecommendBean items for one publisher id, with an orderType string passed
 * along. Both setters only write request-bean fields.
 */
package app.core.net.api.game;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.home.HomeRecommendBean;

// 同一个发行商游戏接口
public class PublisherGameRequest extends PagedRequest<HomeRecommendBean> {

    public void setOrderType(String orderType) {
        requestBean.orderType = orderType;
    }

    public void setPublisherId(String publisherId) {
        requestBean.publisherId = publisherId;
    }

    @Override
    public String getPath() {
        return "game/info/getGameByPublisher";
    }
}
