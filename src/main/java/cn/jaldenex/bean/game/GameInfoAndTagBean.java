package cn.jaldenex.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.EntityResponseBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;
import text.layout.LayoutLines;

public class GameInfoAndTagBean extends BaseBean implements Parcelable {
    public GameInfo game;
    public int bespeakCount;
    public int boosterCount;
    public List<GameTagInfo> tags;
    public int indexGameTagType;
    public int gift;
    @JSONField(serialize = false)
    public transient LayoutLines mNameLayout;
    @JSONField(serialize = false)
    public transient LayoutLines mScoreLayout;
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

    /**
     * The game's id as text, or null without a game.
     */
    public String getGameId() {
        return game == null ? null : String.valueOf(game.id);
    }

    /**
     * The bean crosses pages (picked game, tag page) as its JSON text; the drawn layouts stay
     * behind.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the fields cross: the computed getters (tag lines, the game detail view) stay behind.
        dest.writeString(JSON.toJSONString(this, SerializerFeature.IgnoreNonFieldGetter));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameInfoAndTagBean> CREATOR = new Creator<GameInfoAndTagBean>() {
        @Override
        public GameInfoAndTagBean createFromParcel(Parcel source) {
            return JSON.parseObject(source.readString(), GameInfoAndTagBean.class);
        }

        @Override
        public GameInfoAndTagBean[] newArray(int size) {
            return new GameInfoAndTagBean[size];
        }
    };
}
