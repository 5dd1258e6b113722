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
}
