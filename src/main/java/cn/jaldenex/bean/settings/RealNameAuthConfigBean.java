/*
 * Holds server-sent settings for anti-addiction limits, real-name verification and download
 * limits, plus prompt titles, texts and switches for real-name checks on comment replies and on
 * nickname or avatar changes. The is* methods turn the raw integer switch codes into booleans for
 * callers. writeToParcel and the Parcel constructor copy every field in one fixed order so the
 * bean can pass through an Android Parcel. CREATOR rebuilds the bean from that stream.
 */
package cn.jaldenex.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;

public class RealNameAuthConfigBean extends BaseBean implements Parcelable {

    //反沉迷内容
    public int antiAddictionAgeEnd;
    public int antiAddictionAgeStart;
    public String antiAddictionDates;
    public int antiAddictionTimeEnd;
    public int antiAddictionTimeStart;
    public String antiAddictionTimeSlot;
    public String legalHolidays;
    public String antiAddictionInPopupContent;
    public String antiAddictionInPopupTitle;
    public String antiAddictionOutPopupContent;
    public String antiAddictionOutPopupTitle;
    /**
     * 是否开启反沉迷功能1-开启2-关闭
     */
    public int antiAddictionSwitch;
    public long createTime;
    public long updateTime;
    public int id;
    /**
     * 1-强制实名认证2-可选实名认证0-无实名认证
     */
    public int realNameAuthSwitch;
    /**
     * 实名认证奖励 vip 天数
     */
    public int realNameAuthVipDays;
    ////实名认证内容
    public String realNamePopupContent;
    public String realNamePopupTitle;
    /**
     * 是否开启下载限制功能1-开启2-关闭
     */
    public int downloadLimitSwitch;
    public String downloadLimitDates;
    public String downloadLimitTimeSlot;
    //下载限制
    public String downloadLimitYesPopupContent;
    public String downloadLimitYesPopupTitle;
    public String downloadLimitNoPopupContent;
    public String downloadLimitNoPopupTitle;

    /**
     * 回复查看用户主页实名认证文案
     */
    public String commentReplyRealNameAuthContent;
    public String commentReplyRealNameAuthTitle;
    public int commentReplyRealNameAuthSwitch;// 回复查看用户主页实名认证开关，非0为开启


    /**
     * 修改昵称与头像时实名认证文案
     */
    public String nicknameHeadiconRealNameAuthContent;
    public String nicknameHeadiconRealNameAuthTitle;
    public int nicknameHeadiconRealNameAuthSwitch; // 开关，非0为开启


    /**
     * Only code 1 counts as on. A value of 2, 0 or anything else reads as off.
     */
    public boolean isOpenDownloadLimit() {
        return downloadLimitSwitch == 1;
    }

    /**
     * Uses the same rule as the download switch: only 1 enables anti-addiction, so a field left at
     * 0 stays off.
     */
    public boolean isOpenAntiAddiction() {
        return antiAddictionSwitch == 1;
    }


    /**
     * True for any non-zero code, so both forced (1) and optional (2) verification count as
     * enabled. Only 0 disables it.
     */
    public boolean isOpenRealName() {
        return realNameAuthSwitch != 0;
    }


    /**
     * Any non-zero value enables this, unlike the download and anti-addiction switches, which need
     * exactly 1.
     */
    public boolean isOpenCommentReplyRealName() {
        return commentReplyRealNameAuthSwitch != 0;
    }

    public boolean isOpenModifyIconNickNameRealName() {
        return nicknameHeadiconRealNameAuthSwitch != 0;
    }

    /**
     * True only for code 2. With code 0, both this and isRealNameForced return false, so
     * isOpenRealName tells "off" apart from "optional".
     */
    public boolean isRealNameNotForced() {
        return realNameAuthSwitch == 2;
    }

    public boolean isRealNameForced() {
        return realNameAuthSwitch == 1;
    }


    /**
     * Leaves every int and long at 0 and every String null, so every switch reads as off until
     * fields are assigned.
     */
    public RealNameAuthConfigBean() {
    }

    /**
     * The Parcel constructor reads fields back one for one in this order. A field added here must
     * be added there at the same position, with the matching int, long or String call, or every
     * later field is read misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.antiAddictionAgeEnd);
        dest.writeInt(this.antiAddictionAgeStart);
        dest.writeString(this.antiAddictionDates);
        dest.writeInt(this.antiAddictionTimeEnd);
        dest.writeInt(this.antiAddictionTimeStart);
        dest.writeString(this.antiAddictionTimeSlot);
        dest.writeString(this.legalHolidays);
        dest.writeString(this.antiAddictionInPopupContent);
        dest.writeString(this.antiAddictionInPopupTitle);
        dest.writeString(this.antiAddictionOutPopupContent);
        dest.writeString(this.antiAddictionOutPopupTitle);
        dest.writeInt(this.antiAddictionSwitch);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.id);
        dest.writeInt(this.realNameAuthSwitch);
        dest.writeInt(this.realNameAuthVipDays);
        dest.writeString(this.realNamePopupContent);
        dest.writeString(this.realNamePopupTitle);
        dest.writeInt(this.downloadLimitSwitch);
        dest.writeString(this.downloadLimitDates);
        dest.writeString(this.downloadLimitTimeSlot);
        dest.writeString(this.downloadLimitYesPopupContent);
        dest.writeString(this.downloadLimitYesPopupTitle);
        dest.writeString(this.downloadLimitNoPopupContent);
        dest.writeString(this.downloadLimitNoPopupTitle);

        // The comment-reply and nickname/avatar groups come after the download-limit texts, and
        // the reader keeps the same tail order.
        dest.writeString(this.commentReplyRealNameAuthContent);
        dest.writeString(this.commentReplyRealNameAuthTitle);
        dest.writeInt(this.commentReplyRealNameAuthSwitch);

        dest.writeString(this.nicknameHeadiconRealNameAuthContent);
        dest.writeString(this.nicknameHeadiconRealNameAuthTitle);
        dest.writeInt(this.nicknameHeadiconRealNameAuthSwitch);
    }

    /**
     * Reads in exactly the write order of writeToParcel. Strings written as null come back as
     * null.
     */
    public RealNameAuthConfigBean(Parcel in) {
        this.antiAddictionAgeEnd = in.readInt();
        this.antiAddictionAgeStart = in.readInt();
        this.antiAddictionDates = in.readString();
        this.antiAddictionTimeEnd = in.readInt();
        this.antiAddictionTimeStart = in.readInt();
        this.antiAddictionTimeSlot = in.readString();
        this.legalHolidays = in.readString();
        this.antiAddictionInPopupContent = in.readString();
        this.antiAddictionInPopupTitle = in.readString();
        this.antiAddictionOutPopupContent = in.readString();
        this.antiAddictionOutPopupTitle = in.readString();
        this.antiAddictionSwitch = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.id = in.readInt();
        this.realNameAuthSwitch = in.readInt();
        this.realNameAuthVipDays = in.readInt();
        this.realNamePopupContent = in.readString();
        this.realNamePopupTitle = in.readString();
        this.downloadLimitSwitch = in.readInt();
        this.downloadLimitDates = in.readString();
        this.downloadLimitTimeSlot = in.readString();
        this.downloadLimitYesPopupContent = in.readString();
        this.downloadLimitYesPopupTitle = in.readString();
        this.downloadLimitNoPopupContent = in.readString();
        this.downloadLimitNoPopupTitle = in.readString();

        this.commentReplyRealNameAuthContent = in.readString();
        this.commentReplyRealNameAuthTitle = in.readString();
        this.commentReplyRealNameAuthSwitch = in.readInt();

        this.nicknameHeadiconRealNameAuthContent = in.readString();
        this.nicknameHeadiconRealNameAuthTitle = in.readString();
        this.nicknameHeadiconRealNameAuthSwitch = in.readInt();
    }

    /**
     * 0 means the contents hold no file descriptors, which fits here because every field is a
     * primitive or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to unparcel the class. It delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<RealNameAuthConfigBean> CREATOR = new Creator<RealNameAuthConfigBean>() {
        @Override
        public RealNameAuthConfigBean createFromParcel(Parcel source) {
            return new RealNameAuthConfigBean(source);
        }

        @Override
        public RealNameAuthConfigBean[] newArray(int size) {
            return new RealNameAuthConfigBean[size];
        }
    };
}
