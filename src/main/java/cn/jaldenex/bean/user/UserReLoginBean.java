package cn.jaldenex.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why the user must log in again (the account was used elsewhere): shown by the main screen's
 * relogin dialog, handed to it as an extra of the main screen's intent.
 */
public class UserReLoginBean implements Parcelable {
    public String nickName;
    public String time;
    public int mType;

    public UserReLoginBean() {
    }

    public UserReLoginBean(Parcel in) {
        nickName = in.readString();
        time = in.readString();
        mType = in.readInt();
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
}
