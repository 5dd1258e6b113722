package cn.jaldenex.bean.data;

import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import java.util.List;

/**
 * Replies gathered by GameDetailResponseHandler.
 */
public class GameDetailData {
    public EntityResponseBean<GameDetailBean> mGameDetailResponseBean;
    public EntityResponseBean<List<GameInfoAndTagBean>> mSmallTypeResponseBean;
    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> mPublisherResponseBean;
    public EntityResponseBean<Boolean> mCollectResponseBean;
}
