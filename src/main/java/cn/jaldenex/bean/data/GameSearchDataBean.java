package cn.jaldenex.bean.data;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.search.GameSearchAssistPlugBean;
import cn.jaldenex.bean.game.search.GameSearchTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import java.util.List;

/**
 * Replies gathered by GameSearchResponseHandler.
 */
public class GameSearchDataBean {
    public EntityResponseBean<ArrayDataBean<GameSearchTagBean>> mGameSearchTagBean;
    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> mGameSearchResultListBean;
    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> mGameHotSearchBean;
    public EntityResponseBean<List<GameSearchAssistPlugBean>> mGameAssistPlugSearchResultListBean;
}
