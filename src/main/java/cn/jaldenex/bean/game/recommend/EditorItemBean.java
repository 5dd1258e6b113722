/*
 * Holds one entry of an editor article's item list, with optional references to a text or media
 * block, a topic, an assistant tool, a game, a gift and goods. The parcel form carries only the
 * first four, so a copy rebuilt through CREATOR has null gift and goods, position 0 and
 * isInnerLink false. mGameInfoAndTagBean is created up front and kept out of JSON output.
 */
package cn.jaldenex.bean.game.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.detail.GameDetailTopic;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.store.StoreGoodsItemBean;

import com.alibaba.fastjson.annotation.JSONField;

public class EditorItemBean extends BaseBean implements Parcelable {

    //普通文本编辑
    public AppTopicItemBean appTopicItem;
    //话题
    public GameDetailTopic appTopic;
    //辅助工具
    public AssistPlugItemBean auxiliaryTool;
    //游戏
    public GameInfo game;

    //礼包
    public GiftItemBean giftInfoDto;
    //商品
    public StoreGoodsItemBean goodsDto;

    public int position;
    //内部的link
    public boolean isInnerLink;

    @JSONField(serialize = false)
    public GameInfoAndTagBean mGameInfoAndTagBean;

    /**
     * mGameInfoAndTagBean is never null after construction, even on the CREATOR path.
     */
    public EditorItemBean() {
        isInnerLink = false;
        mGameInfoAndTagBean = new GameInfoAndTagBean();
    }

    /**
     * Reads in the same order writeToParcel writes. Each nested object is read with its own
     * class's loader so its CREATOR can be found. A null written by writeParcelable comes back as
     * null.
     */
    public void readFromParcel(Parcel source) {
        appTopicItem = source.readParcelable(AppTopicItemBean.class.getClassLoader());
        appTopic = source.readParcelable(GameDetailTopic.class.getClassLoader());
        auxiliaryTool = source.readParcelable(AssistPlugItemBean.class.getClassLoader());
        game = source.readParcelable(GameInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appTopicItem, flags);
        dest.writeParcelable(appTopic, flags);
        dest.writeParcelable(auxiliaryTool, flags);
        dest.writeParcelable(game, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditorItemBean> CREATOR = new Creator<EditorItemBean>() {

        @Override
        public EditorItemBean createFromParcel(Parcel source) {
            EditorItemBean itemBean = new EditorItemBean();
            itemBean.readFromParcel(source);
            return itemBean;
        }

        @Override
        public EditorItemBean[] newArray(int size) {
            return new EditorItemBean[size];
        }
    };

}
