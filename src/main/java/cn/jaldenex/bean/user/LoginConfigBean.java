/*
 * Carries login parameters between Android components as a Parcelable. Callers set fields through
 * the Builder and then call build. For a round trip, the Parcel constructor and writeToParcel must
 * handle the five fields in the same order.
 */
package cn.jaldenex.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录参数
 */
public class LoginConfigBean implements Parcelable {

    public int mOperation;
    /**
     * The Builder has no setter for this field, so a built instance holds null here until the
     * field is assigned directly.
     */
    public UserLoginBean mUserLoginBean;
    public int mLoginType;
    public boolean mIsAgreePolicy;
    public String mInviteCode;

    private LoginConfigBean(Builder builder) {
        this.mOperation = builder.mOperation;
        this.mLoginType = builder.mLoginType;
        this.mIsAgreePolicy = builder.mIsAgreePolicy;
        this.mInviteCode = builder.mInviteCode;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing one order without
     * the other shifts every later value.
     */
    public LoginConfigBean(Parcel in) {
        mOperation = in.readInt();
        mUserLoginBean = in.readParcelable(UserLoginBean.class.getClassLoader());
        mLoginType = in.readInt();
        // The boolean travels as a byte, written as 1 for true and 0 for false; any nonzero byte
        // reads back as true.
        mIsAgreePolicy = in.readByte() != 0;
        mInviteCode = in.readString();
    }

    public static final Creator<LoginConfigBean> CREATOR = new Creator<LoginConfigBean>() {
        @Override
        public LoginConfigBean createFromParcel(Parcel in) {
            return new LoginConfigBean(in);
        }

        @Override
        public LoginConfigBean[] newArray(int size) {
            return new LoginConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mOperation);
        dest.writeParcelable(mUserLoginBean, flags);
        dest.writeInt(mLoginType);
        dest.writeByte((byte) (mIsAgreePolicy ? 1 : 0));
        dest.writeString(mInviteCode);
    }

    public static final class Builder {
        public int mOperation;
        public int mLoginType;
        public boolean mIsAgreePolicy;
        public String mInviteCode;

        public Builder() {
        }

        /**
         * Each setter returns this, so calls can be chained before build.
         */
        public Builder operations(int val) {
            mOperation = val;
            return this;
        }

        public Builder loginType(int val) {
            mLoginType = val;
            return this;
        }

        public Builder isAgreePolicy(boolean val) {
            mIsAgreePolicy = val;
            return this;
        }

        public Builder inviteCode(String val) {
            mInviteCode = val;
            return this;
        }

        public LoginConfigBean build() {
            return new LoginConfigBean(this);
        }
    }
}
