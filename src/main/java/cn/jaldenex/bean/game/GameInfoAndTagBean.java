package cn.jaldenex.bean.game;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.EntityResponseBean;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;
import text.layout.LayoutLines;

public class GameInfoAndTagBean extends BaseBean {
    public GameInfo game;
    public int bespeakCount;
    public int boosterCount;
    public List<GameTagInfo> tags;
    public int indexGameTagType;
    public int gift;
    @JSONField(serialize = false)
    public LayoutLines mNameLayout;
    @JSONField(serialize = false)
    public LayoutLines mScoreLayout;
    public int recommend;
    public String time;
    public boolean mIsExpand;
    public static final EntityResponseBean GameInfoAndTagFailListBean = new EntityResponseBean();
    public int mGameType;

    /**
     * 1 when the game can be sped up.
     */
    public int isSpeed;

    public GameInfo getGameInfo() {
        return game;
    }

    public boolean isSpeed() {
        return isSpeed == 1;
    }

    public boolean isFakeSpeed() {
        return game != null && game.isFakeSpeed();
    }

    public boolean isHasLimitFreeGpm() {
        return game != null && game.hasLimitFreeGpm;
    }

    public int getGameId() {
        return game == null ? 0 : game.id;
    }
}
