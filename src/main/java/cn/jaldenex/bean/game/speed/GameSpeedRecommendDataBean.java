package cn.jaldenex.bean.game.speed;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * Replies gathered by SpeedRecommendRequest.
 */
public class GameSpeedRecommendDataBean {
    public EntityResponseBean<ArrayDataBean<GameSpeedItemRecommendBean>> mAdResponse;
    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> mGameListResponse;
}
