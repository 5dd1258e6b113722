/*
 * Carries one helper entry: a type code from the TYPE_* constants plus the target fields that type
 * reads (game id, assist tool id, article id, inner or outer link, download data). Entries are
 * either parsed from JSON (two fields take different JSON keys) or built by the three newInstance
 * factories from a home-area item, an activity item or version info. The Parcel constructor and
 * writeToParcel form one Parcelable round trip, so they must read and write the fields in the same
 * order.
 */
package cn.jaldenex.bean.game.speed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.bean.game.activity.ActivityBean;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.home.HomeIndexAreaItem;

import com.alibaba.fastjson.annotation.JSONField;

public class GameHelperItemBean extends BaseBean implements Parcelable {

    public static final int TYPE_DOWNLOAD = 1;
    public static final int TYPE_QUESTION_LIST = 2;
    public static final int TYPE_QUESTION_FEEDBACK = 118;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_LINK_INNER = 4;
    public static final int TYPE_DIALOG = 5;
    public static final int TYPE_LINK_OUT = 6;
    // 跳转游戏详情
    public static final int TYPE_GAME = 7;
    public static final int TYPE_ASSIST = 8;
    // 插件详情页
    public static final int TYPE_ASSIST_DETAIL = 9;

    public String downloadPckName;
    public String downloadPopupContent;
    public String downloadUrl;
    public String downloadVersion;
    public int gameId;
    public String icon;
    public int id;
    public String innerLink;
    public String popupContent;
    public String title;
    public int type;
    public String outLink;
    public String faqTypeId;
    public String faqUrl;
    public String articleId;
    public int showFlag;
    /**
     * Filled from the JSON key "gpmAuxiliaryTool" rather than the field name.
     */
    @JSONField(name = "gpmAuxiliaryTool")
    public AssistPlugItemBean assist;
    @JSONField(name = "gameInfoDto")
    public GameInfoAndTagBean gameAndTagBean;

    /**
     * No factory here sets this; it is still parcelled, as the last value.
     */
    public int mGameType;
    public String packageName;
    public int auxiliaryToolId;
    public String desc;

    public GameHelperItemBean() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding a field means inserting
     * it at the same place in both methods; otherwise every later value lands in the wrong field.
     */
    public GameHelperItemBean(Parcel in) {
        downloadPckName = in.readString();
        downloadPopupContent = in.readString();
        downloadUrl = in.readString();
        downloadVersion = in.readString();
        gameId = in.readInt();
        icon = in.readString();
        id = in.readInt();
        innerLink = in.readString();
        popupContent = in.readString();
        title = in.readString();
        type = in.readInt();
        outLink = in.readString();
        faqTypeId = in.readString();
        faqUrl = in.readString();
        articleId = in.readString();
        packageName = in.readString();
        auxiliaryToolId = in.readInt();
        desc = in.readString();
        showFlag = in.readInt();
        // The nested type's class loader is passed so the parcelled object can be recreated as
        // that class.
        assist = in.readParcelable(AssistPlugItemBean.class.getClassLoader());
        gameAndTagBean = in.readParcelable(GameInfoAndTagBean.class.getClassLoader());
        mGameType = in.readInt();
    }

    public static final Creator<GameHelperItemBean> CREATOR = new Creator<GameHelperItemBean>() {
        @Override
        public GameHelperItemBean createFromParcel(Parcel in) {
            return new GameHelperItemBean(in);
        }

        @Override
        public GameHelperItemBean[] newArray(int size) {
            return new GameHelperItemBean[size];
        }
    };

    /**
     * Copies jumpType straight into type. foreignId is written to gameId, auxiliaryToolId and
     * articleId alike, and url to both link fields, so the value is set whatever the type. For
     * example, foreignId 42 gives gameId 42, auxiliaryToolId 42 and articleId "42".
     */
    public static GameHelperItemBean newInstance(HomeIndexAreaItem item) {
        GameHelperItemBean bean = new GameHelperItemBean();
        bean.type = item.jumpType;
        bean.id = item.id;
        bean.gameId = item.foreignId;
        bean.auxiliaryToolId = item.foreignId;
        bean.articleId = String.valueOf(item.foreignId);
        bean.innerLink = item.url;
        bean.outLink = item.url;
        bean.title = item.foreignName;
        return bean;
    }

    /**
     * Same mapping as the home-area factory, except gameId takes the activity's auxiliaryToolId
     * and articleId comes from the activity's own articleId.
     */
    public static GameHelperItemBean newInstance(ActivityBean item) {
        GameHelperItemBean bean = new GameHelperItemBean();
        bean.type = item.jumpType;
        bean.id = item.id;
        bean.gameId = item.auxiliaryToolId;
        bean.auxiliaryToolId = item.auxiliaryToolId;
        bean.articleId = String.valueOf(item.articleId);
        bean.innerLink = item.url;
        bean.outLink = item.url;
        bean.title = item.name;
        return bean;
    }

    /**
     * Picks one target by priority: topic, then assist detail, then inner link, then outer link.
     * It returns null when none applies, so callers must check for null. For example, topicId 0
     * and auxiliaryToolId 5 skip the first branch and give TYPE_ASSIST_DETAIL with auxiliaryToolId
     * 5.
     */
    public static GameHelperItemBean newInstance(VersionInfo item) {
        // The null test must come before the comparison, because unboxing a null id for "> 0"
        // would throw a NullPointerException.
        if (item.topicId != null && item.topicId > 0) {
            GameHelperItemBean bean = new GameHelperItemBean();
            bean.type = TYPE_TOPIC;
            bean.articleId = String.valueOf(item.topicId);
            return bean;
        } else if (item.auxiliaryToolId != null && item.auxiliaryToolId > 0) {
            GameHelperItemBean bean = new GameHelperItemBean();
            bean.type = TYPE_ASSIST_DETAIL;
            bean.auxiliaryToolId = item.auxiliaryToolId;
            bean.gameId = item.gameId;
            return bean;
        } else if (!TextUtils.isEmpty(item.innerLink)) {
            GameHelperItemBean bean = new GameHelperItemBean();
            bean.type = TYPE_LINK_INNER;
            bean.innerLink = item.innerLink;
            return bean;
        } else if (!TextUtils.isEmpty(item.outLink)) {
            GameHelperItemBean bean = new GameHelperItemBean();
            bean.type = TYPE_LINK_OUT;
            bean.outLink = item.outLink;
            return bean;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadPckName);
        dest.writeString(downloadPopupContent);
        dest.writeString(downloadUrl);
        dest.writeString(downloadVersion);
        dest.writeInt(gameId);
        dest.writeString(icon);
        dest.writeInt(id);
        dest.writeString(innerLink);
        dest.writeString(popupContent);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(outLink);
        dest.writeString(faqTypeId);
        dest.writeString(faqUrl);
        dest.writeString(articleId);
        dest.writeString(packageName);
        dest.writeInt(auxiliaryToolId);
        dest.writeString(desc);
        dest.writeInt(showFlag);
        dest.writeParcelable(assist, flags);
        dest.writeParcelable(gameAndTagBean, flags);
        dest.writeInt(mGameType);
    }
}
