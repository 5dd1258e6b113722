package cn.jaldenex.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message. Notification taps and the message lists hand it to NoticeReceiver as a
 * Parcelable extra.
 */
public class PushBean implements Parcelable {
    public String gameType;
    public String msgTitle;
    public String msgContent;
    public int noticeId;
    public int contentType;
    public String objectId;
    public String objectTitle;
    public String pushMsgId;
    public String messageType;
    public String userId;

    public PushBean() {
    }

    protected PushBean(Parcel in) {
        gameType = in.readString();
        msgTitle = in.readString();
        msgContent = in.readString();
        noticeId = in.readInt();
        contentType = in.readInt();
        objectId = in.readString();
        objectTitle = in.readString();
        pushMsgId = in.readString();
        messageType = in.readString();
        userId = in.readString();
    }

    public static final Creator<PushBean> CREATOR = new Creator<PushBean>() {
        @Override
        public PushBean createFromParcel(Parcel in) {
            return new PushBean(in);
        }

        @Override
        public PushBean[] newArray(int size) {
            return new PushBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameType);
        dest.writeString(msgTitle);
        dest.writeString(msgContent);
        dest.writeInt(noticeId);
        dest.writeInt(contentType);
        dest.writeString(objectId);
        dest.writeString(objectTitle);
        dest.writeString(pushMsgId);
        dest.writeString(messageType);
        dest.writeString(userId);
    }

    public CharSequence getTitleSequence() {
        return msgTitle;
    }

    public CharSequence getContentSequence() {
        return msgContent;
    }
}
