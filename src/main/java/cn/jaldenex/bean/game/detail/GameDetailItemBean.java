package cn.jaldenex.bean.game.detail;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import java.util.List;

public class GameDetailItemBean extends BaseBean {
    public List<GameHelperTypeItemBean> mGameHelperList;
    public int mGameHelperPosition;
    public List<GameDetailTopic> topArticleList;
    public GameDetailTopic topArticle;
    public GameDetailNoticeBean noticeBean;
    public GameDetailBean gameDetailBean;
    public List<GameInfoAndTagBean> mSmallTypeList;
    public List<GameInfoAndTagBean> mPublisherList;

    /**
     * A detail row of the given view type (see GameDetailItem).
     */
    public GameDetailItemBean(int viewType) {
        super(viewType);
    }
}
