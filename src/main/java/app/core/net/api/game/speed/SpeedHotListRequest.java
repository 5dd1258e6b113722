/*
 * Pages through hot speed recommendation items. SpeedRecommendRequest asks for the first page of
 * 20.
 */
package app.core.net.api.game.speed;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.speed.GameSpeedItemRecommendBean;

// 加速推荐热门列表
public class SpeedHotListRequest extends PagedRequest<GameSpeedItemRecommendBean> {

    @Override
    public String getPath() {
        return "content/indexPage/getSpeedRecommendHotList";
    }
}
