/*
 * Holds the signed-in user's profile, VIP, real-name, anti-addiction and translation-quota state,
 * and moves it between components as a Parcelable. Integer flags are read through predicates that
 * treat only the value 1 as set. clear resets every field, while the update overloads copy in
 * profile data, speed-time data or a single translation count. The Parcel constructor and
 * writeToParcel handle all 29 fields in one shared order.
 */
package cn.jaldenex.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;

public class UserInfoBean extends BaseBean implements Parcelable {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_VIP = 2;

    public String headIcon;
    public String nickName;
    public String username;
    public int accountId;
    public String id;
    public String phone;
    public String weChatNickName;
    public String qqNickName;
    public int isVip;
    // 1 已充值VIP
    public int rechargeVip;
    public int remainingHour;
    //试用vip结束时间
    public long endTime;
    // 0:没有购买试用vip 1:购买了试用vip
    public int buyTestVipFlag;
    public int bindInviter;
    public int remainSpeedTime;
    public int dayTaskAllFinish;
    public String inviteCode;
    public int antiAddictionStatus;
    /**
     * realName and idCard start as empty strings rather than null, and clear restores that.
     */
    public String realName = "";
    public int age;
    public String idCard = "";
    public int realNameAuthStatus;
    public int realNameAuthUpdateTimes;
    public int downloadLimitStatus;
    //是否有优惠劵
    public int hasDiscountCoupons;
    public int freeRemainingTranslateTimes;
    public int remainingTranslateTimes;
    public int headIconFlag;
    public int nickNameFlag;

    /**
     * The no-arg constructor leaves the other String fields null until they are assigned or
     * cleared.
     */
    public UserInfoBean() {
    }

    /**
     * Resets every field: strings become empty rather than null and numbers become 0, except
     * isVip, which is set to 1.
     */
    public void clear() {
        headIcon = "";
        username = "";
        accountId = 0;
        nickName = "";
        inviteCode = "";
        id = "";
        phone = "";
        weChatNickName = "";
        qqNickName = "";
        //当前不是VIP
        isVip = 1;
        rechargeVip = 0;

        endTime = 0L;
        remainingHour = 0;
        //试用VIP
        buyTestVipFlag = 0;
        bindInviter = 0;
        remainSpeedTime = 0;
        dayTaskAllFinish = 0;
        antiAddictionStatus = 0;
        realName = "";
        age = 0;
        idCard = "";
        realNameAuthStatus = 0;
        realNameAuthUpdateTimes = 0;
        downloadLimitStatus = 0;
        hasDiscountCoupons = 0;
        freeRemainingTranslateTimes = 0;
        remainingTranslateTimes = 0;
        headIconFlag = 0;
        nickNameFlag = 0;
    }

    /**
     * Like the predicates below it, this returns true only when the flag is exactly 1; 0, 2 or any
     * other value reads as false.
     */
    public boolean hasDiscountCoupons() {
        return hasDiscountCoupons == 1;
    }

    public boolean hasRealNameAuth() {
        return realNameAuthStatus == 1;
    }

    public boolean hasRealNameAuthModified() {
        return realNameAuthUpdateTimes == 1;
    }

    public boolean isHeadIconInCheck() {
        return headIconFlag == 1;
    }

    public boolean isNickNameInCheck() {
        return nickNameFlag == 1;
    }

    public boolean isShowAntiAddiction() {
        return antiAddictionStatus == 1;
    }

    public boolean isShowDownloadLimit() {
        return downloadLimitStatus == 1;
    }

    /**
     * type 0 sets the account nickname, 1 the WeChat one and 2 the QQ one; any other type changes
     * nothing.
     */
    public void setNickName(String nickName, int type) {
        switch (type) {
            case 0:
                this.nickName = nickName;
                break;
            //微信
            case 1:
                this.weChatNickName = nickName;
                break;
            //QQ
            case 2:
                this.qqNickName = nickName;
                break;
        }
    }

    /**
     * Copies the given profile field by field. hasDiscountCoupons, remainSpeedTime and
     * dayTaskAllFinish keep their current values; the latter two are set by update(UserSpeedTime).
     * A null argument throws NullPointerException.
     */
    public void update(UserInfoBean userInfoBean) {
        headIcon = userInfoBean.headIcon;
        nickName = userInfoBean.nickName;
        username = userInfoBean.username;
        accountId = userInfoBean.accountId;
        id = userInfoBean.id;
        phone = userInfoBean.phone;
        isVip = userInfoBean.isVip;
        rechargeVip = userInfoBean.rechargeVip;
        remainingHour = userInfoBean.remainingHour;
        endTime = userInfoBean.endTime;
        buyTestVipFlag = userInfoBean.buyTestVipFlag;
        bindInviter = userInfoBean.bindInviter;
        weChatNickName = userInfoBean.weChatNickName;
        qqNickName = userInfoBean.qqNickName;
        inviteCode = userInfoBean.inviteCode;
        antiAddictionStatus = userInfoBean.antiAddictionStatus;
        realName = userInfoBean.realName;
        age = userInfoBean.age;
        idCard = userInfoBean.idCard;
        realNameAuthStatus = userInfoBean.realNameAuthStatus;
        realNameAuthUpdateTimes = userInfoBean.realNameAuthUpdateTimes;
        downloadLimitStatus = userInfoBean.downloadLimitStatus;
        freeRemainingTranslateTimes = userInfoBean.freeRemainingTranslateTimes;
        remainingTranslateTimes = userInfoBean.remainingTranslateTimes;
        headIconFlag = userInfoBean.headIconFlag;
        nickNameFlag = userInfoBean.nickNameFlag;
    }

    /**
     * Refreshes only the two speed-time fields and leaves the rest of the profile untouched.
     */
    public void update(UserSpeedTime userSpeedTime) {
        remainSpeedTime = userSpeedTime.remainSpeedTime;
        dayTaskAllFinish = userSpeedTime.dayTaskAllFinish;
    }

    /**
     * Sets the free translation count. update(int) sets remainingTranslateTimes instead, so an int
     * passed to update never touches the free count.
     */
    public void updateFreeTime(int freeTime) {
        freeRemainingTranslateTimes = freeTime;
    }

    public void update(int remainingTranslateTimes) {
        this.remainingTranslateTimes = remainingTranslateTimes;
    }

    /**
     * Reads the 29 fields in the exact order writeToParcel writes them. A field added to one
     * method must be added at the same position in the other, or every later value is misread.
     */
    public UserInfoBean(Parcel in) {
        headIcon = in.readString();
        nickName = in.readString();
        username = in.readString();
        accountId = in.readInt();
        id = in.readString();
        phone = in.readString();
        weChatNickName = in.readString();
        qqNickName = in.readString();
        isVip = in.readInt();
        rechargeVip = in.readInt();
        remainingHour = in.readInt();
        // endTime is the only long field, read with readLong to match writeLong; reading it as an
        // int would shift all later fields.
        endTime = in.readLong();
        buyTestVipFlag = in.readInt();
        bindInviter = in.readInt();
        remainSpeedTime = in.readInt();
        dayTaskAllFinish = in.readInt();
        inviteCode = in.readString();
        antiAddictionStatus = in.readInt();
        realName = in.readString();
        age = in.readInt();
        idCard = in.readString();
        realNameAuthStatus = in.readInt();
        realNameAuthUpdateTimes = in.readInt();
        downloadLimitStatus = in.readInt();
        hasDiscountCoupons = in.readInt();
        freeRemainingTranslateTimes = in.readInt();
        remainingTranslateTimes = in.readInt();
        headIconFlag = in.readInt();
        nickNameFlag = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor; newArray only
     * allocates an empty array.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, including
     * hasDiscountCoupons, which update(UserInfoBean) does not copy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headIcon);
        dest.writeString(nickName);
        dest.writeString(username);
        dest.writeInt(accountId);
        dest.writeString(id);
        dest.writeString(phone);
        dest.writeString(weChatNickName);
        dest.writeString(qqNickName);
        dest.writeInt(isVip);
        dest.writeInt(rechargeVip);
        dest.writeInt(remainingHour);
        dest.writeLong(endTime);
        dest.writeInt(buyTestVipFlag);
        dest.writeInt(bindInviter);
        dest.writeInt(remainSpeedTime);
        dest.writeInt(dayTaskAllFinish);
        dest.writeString(inviteCode);
        dest.writeInt(antiAddictionStatus);
        dest.writeString(realName);
        dest.writeInt(age);
        dest.writeString(idCard);
        dest.writeInt(realNameAuthStatus);
        dest.writeInt(realNameAuthUpdateTimes);
        dest.writeInt(downloadLimitStatus);
        dest.writeInt(hasDiscountCoupons);
        dest.writeInt(freeRemainingTranslateTimes);
        dest.writeInt(remainingTranslateTimes);
        dest.writeInt(headIconFlag);
        dest.writeInt(nickNameFlag);
    }
}
