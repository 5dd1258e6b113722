/*
 * Pages through recommended games by an area code and a recommend type, both plain strings held in
 * the request bean.
 */
package app.core.net.api.game.speed;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

// 加速推荐游戏列表
public class SpeedRecommendListRequest extends PagedRequest<GameInfoAndTagBean> {

    /**
     * Values for setRecommendType. SPEED_RECOMMEND below is the code that SpeedRecommendRequest
     * passes to setCode.
     */
    public static final String TYPE_NEWEST = "type_newest";
    public static final String TYPE_HOTTEST = "type_hottest";
    public static final String TYPE_HIGHEST = "type_highest";
    public static final String SPEED_RECOMMEND = "speed-recommend";

    public void setCode(String code) {
        requestBean.code = code;
    }

    public void setRecommendType(String recommendType) {
        requestBean.recommendType = recommendType;
    }

    @Override
    public String getPath() {
        return "content/indexPage/getSpeedRecommendList";
    }
}
