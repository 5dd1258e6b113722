package cn.jaldenex.bean.common;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.view.ripple.JsonUtils;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class ApkInfoBean implements Parcelable {
    public GameInfoAndTagBean mTagBean;
    public PackageInfo packageInfo;
    public int mType;
    public int position;
    public CharSequence mSequence;
    public String letter;
    public String signature;
    public long mFileLength;

    public ApkInfoBean() {
    }

    /**
     * The game bean travels as its JSON text, so the update notification can hand the list on.
     */
    protected ApkInfoBean(Parcel in) {
        String tagBean = in.readString();
        mTagBean = TextUtils.isEmpty(tagBean) ? null : JsonUtils.getInstance().parseObject(tagBean, GameInfoAndTagBean.class);
        packageInfo = in.readParcelable(PackageInfo.class.getClassLoader());
        mType = in.readInt();
        position = in.readInt();
        mSequence = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        letter = in.readString();
        signature = in.readString();
        mFileLength = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTagBean == null ? null : JsonUtils.getInstance().toJsonString(mTagBean));
        dest.writeParcelable(packageInfo, flags);
        dest.writeInt(mType);
        dest.writeInt(position);
        TextUtils.writeToParcel(mSequence, dest, flags);
        dest.writeString(letter);
        dest.writeString(signature);
        dest.writeLong(mFileLength);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApkInfoBean> CREATOR = new Creator<ApkInfoBean>() {
        @Override
        public ApkInfoBean createFromParcel(Parcel in) {
            return new ApkInfoBean(in);
        }

        @Override
        public ApkInfoBean[] newArray(int size) {
            return new ApkInfoBean[size];
        }
    };
}
