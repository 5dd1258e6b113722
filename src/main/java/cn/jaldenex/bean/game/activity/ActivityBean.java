/*
 * Holds one activity record (ids, texts, share fields, links and a time window) and moves it
 * between Android components as a Parcel. writeToParcel and the Parcel constructor handle the same
 * twenty fields in the same order, and CREATOR hands that constructor to the framework. Any field
 * that is added or moved must change both lists in step.
 */
package cn.jaldenex.bean.game.activity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;

public class ActivityBean extends BaseBean implements Parcelable {

    public int articleId;                   //对应资讯Id
    public String banner;                   //推送消息的推荐Banner
    public long createTime;                 //创建时间
    public String description;              //主要描述
    public String downloadUrl;              //下载地址
    public long endTime;                    //结束时间
    public int auxiliaryToolId;
    public int id;                          //Id
    public int jumpType;                    //跳转类型
    public String name;                     //名字
    public int ordering;                    //排序
    public String popTips;
    public String rules;                    //规则
    public String shareContent;             //分享内容
    public String shareIcon;                //分享图标
    public String shareTitle;               //分享标题
    public long startTime;                  //开始时间
    public int status;                      //状态
    public String url;                      //活动链接
    public int adFlag;

    public ActivityBean() {

    }

    /**
     * True only when adFlag is exactly 1. A value of 0, 2 or any other number gives false.
     */
    public boolean isShowAdFlag() {
        return 1 == adFlag;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<ActivityBean> CREATOR = new Parcelable.Creator<ActivityBean>() {

        @Override
        public ActivityBean createFromParcel(Parcel source) {
            return new ActivityBean(source);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints, strings and longs in a fixed sequence with no field tags, and the Parcel
     * constructor reads them back purely by position, so a single mismatch shifts every later
     * value. Null strings are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.articleId);
        dest.writeString(this.banner);
        dest.writeLong(this.createTime);
        dest.writeString(this.description);
        dest.writeString(this.downloadUrl);
        dest.writeLong(this.endTime);
        dest.writeInt(this.auxiliaryToolId);
        dest.writeInt(this.id);
        dest.writeInt(this.jumpType);
        dest.writeString(this.name);
        dest.writeInt(this.ordering);
        dest.writeString(this.popTips);
        dest.writeString(this.rules);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareIcon);
        dest.writeString(this.shareTitle);
        dest.writeLong(this.startTime);
        dest.writeInt(this.status);
        dest.writeString(this.url);
        dest.writeInt(this.adFlag);
    }

    /**
     * Must read exactly the types and order that writeToParcel wrote. For example, the third value
     * is read with readLong because createTime was written with writeLong.
     */
    public ActivityBean(Parcel in) {
        this.articleId = in.readInt();
        this.banner = in.readString();
        this.createTime = in.readLong();
        this.description = in.readString();
        this.downloadUrl = in.readString();
        this.endTime = in.readLong();
        this.auxiliaryToolId = in.readInt();
        this.id = in.readInt();
        this.jumpType = in.readInt();
        this.name = in.readString();
        this.ordering = in.readInt();
        this.popTips = in.readString();
        this.rules = in.readString();
        this.shareContent = in.readString();
        this.shareIcon = in.readString();
        this.shareTitle = in.readString();
        this.startTime = in.readLong();
        this.status = in.readInt();
        this.url = in.readString();
        this.adFlag = in.readInt();
    }
}
