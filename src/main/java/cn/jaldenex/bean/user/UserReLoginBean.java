package cn.jaldenex.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserReLoginBean implements Parcelable {
    public String nickName;
    public String time;
    public int mType;

    public UserReLoginBean() {
    }

    protected UserReLoginBean(Parcel in) {
        nickName = in.readString();
        time = in.readString();
        mType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeString(time);
        dest.writeInt(mType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserReLoginBean> CREATOR = new Creator<UserReLoginBean>() {
        @Override
        public UserReLoginBean createFromParcel(Parcel in) {
            return new UserReLoginBean(in);
        }

        @Override
        public UserReLoginBean[] newArray(int size) {
            return new UserReLoginBean[size];
        }
    };
}
