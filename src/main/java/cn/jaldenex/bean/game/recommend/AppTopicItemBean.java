/*
 * Holds one content block of an editor article: a raw JSON string in content, plus the object
 * type, id and the objectIn pair. getContent parses that JSON into an AppTopicItemContentBean on
 * its first call, copies objectInValue and objectInType onto it, and caches the result. Later
 * changes to content therefore stay hidden until mContentBean is cleared. The parcel form carries
 * only content, objectType, objectId, objectInValue and objectInType. A copy rebuilt through
 * CREATOR has empty link and linkTitle and parses its content again on its first getContent call.
 */
package cn.jaldenex.bean.game.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import app.view.ripple.JsonUtils;

import cn.jaldenex.bean.BaseBean;

import com.alibaba.fastjson.annotation.JSONField;

public class AppTopicItemBean extends BaseBean implements Parcelable {

    public String content;
    public int objectId;
    public String objectInValue;
    public String objectInType;
    public int objectType;
    public String link;
    public String linkTitle;

    /**
     * Kept out of fastjson output so the cached parse is not written next to the raw content
     * string it came from.
     */
    @JSONField(serialize = false)
    public AppTopicItemContentBean mContentBean;

    /**
     * Strings start as "" so a fresh bean can be read without null checks, though readFromParcel
     * may later set them to null.
     */
    public AppTopicItemBean() {
        super();
        content = "";
        objectInValue = "";
        objectInType = "";
        link = "";
        linkTitle = "";
    }

    /**
     * The parsed bean gets this bean's objectInValue and objectInType, replacing any values of the
     * same name from the JSON.
     */
    public AppTopicItemContentBean getContent() {
        if (mContentBean == null) {
            mContentBean = (AppTopicItemContentBean) JsonUtils.getParser().parseObjectOrNew(content, AppTopicItemContentBean.class);
            mContentBean.objectInValue = objectInValue;
            mContentBean.objectInType = objectInType;
        }
        return mContentBean;
    }

    /**
     * Read order must match writeToParcel exactly (content, objectType, objectId, objectInValue,
     * objectInType), or every later field shifts.
     */
    public void readFromParcel(Parcel source) {
        content = source.readString();
        objectType = source.readInt();
        objectId = source.readInt();
        objectInValue = source.readString();
        objectInType = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(objectType);
        dest.writeInt(objectId);
        dest.writeString(objectInValue);
        dest.writeString(objectInType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Codes compared against objectType; no constants are defined for 8 or 9.
     */
    public static final int OBJECT_TYPE_TEXT = 1;
    public static final int OBJECT_TYPE_APP = 2;
    public static final int OBJECT_TYPE_IMAGE = 3;
    public static final int OBJECT_TYPE_VIDEO = 4;
    public static final int OBJECT_TYPE_GIFT = 5;
    public static final int OBJECT_TYPE_GOODS = 6;
    public static final int OBJECT_TYPE_LINK = 7;
    public static final int OBJECT_TYPE_ARTICLE = 10;
    public static final int OBJECT_TYPE_ASSIST = 11;

    public static final Creator<AppTopicItemBean> CREATOR = new Creator<AppTopicItemBean>() {

        @Override
        public AppTopicItemBean createFromParcel(Parcel source) {
            AppTopicItemBean itemBean = new AppTopicItemBean();
            itemBean.readFromParcel(source);
            return itemBean;
        }

        @Override
        public AppTopicItemBean[] newArray(int size) {
            return new AppTopicItemBean[size];
        }
    };
}
