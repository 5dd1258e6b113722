package cn.jaldenex.bean.data;

import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * Replies gathered by SearchRecommendResponseHandler.
 */
public class GameSearchRecommendData {
    public EntityResponseBean<ArrayDataBean<GameSearchHotKeywordBean>> mHotKeyResponseBean;
    public EntityResponseBean<ArrayDataBean<AdItemBean>> mHotTagResponseBean;
    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> mSearchRecommendResponseBean;
}
