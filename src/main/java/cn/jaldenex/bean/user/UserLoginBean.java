package cn.jaldenex.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 登录结果：登录接口返回，UserManager 以 JSON 存在偏好里。
 */
public class UserLoginBean implements Parcelable {
    public String openId;
    public int platform;
    public int bindPhone;
    public String userToken = "";
    public int firstLogin;
    public String userId;
    public String displayName;
    public String userPhone;
    /**
     * 1 when the account had applied for deletion; logging in withdraws the application.
     */
    public int loginAfterApplyDestroy;

    public UserLoginBean() {
    }

    /**
     * Reads the JSON that UserManager stored.
     */
    public UserLoginBean(JSONObject json) {
        openId = json.optString("openId", null);
        platform = json.optInt("platform");
        bindPhone = json.optInt("bindPhone");
        userToken = json.optString("userToken", "");
        firstLogin = json.optInt("firstLogin");
        userId = json.optString("userId", null);
        displayName = json.optString("displayName", null);
        userPhone = json.optString("userPhone", null);
        loginAfterApplyDestroy = json.optInt("loginAfterApplyDestroy");
    }

    public UserLoginBean(Parcel in) {
        openId = in.readString();
        platform = in.readInt();
        bindPhone = in.readInt();
        userToken = in.readString();
        firstLogin = in.readInt();
        userId = in.readString();
        displayName = in.readString();
        userPhone = in.readString();
        loginAfterApplyDestroy = in.readInt();
    }

    public boolean isLoginAfterApplyDestroy() {
        return loginAfterApplyDestroy == 1;
    }

    public void update(UserLoginBean other) {
        openId = other.openId;
        platform = other.platform;
        bindPhone = other.bindPhone;
        userToken = other.userToken;
        firstLogin = other.firstLogin;
        userId = other.userId;
        displayName = other.displayName;
        userPhone = other.userPhone;
        loginAfterApplyDestroy = other.loginAfterApplyDestroy;
    }

    public void clear() {
        update(new UserLoginBean());
    }

    public static final Creator<UserLoginBean> CREATOR = new Creator<UserLoginBean>() {
        @Override
        public UserLoginBean createFromParcel(Parcel in) {
            return new UserLoginBean(in);
        }

        @Override
        public UserLoginBean[] newArray(int size) {
            return new UserLoginBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openId);
        dest.writeInt(platform);
        dest.writeInt(bindPhone);
        dest.writeString(userToken);
        dest.writeInt(firstLogin);
        dest.writeString(userId);
        dest.writeString(displayName);
        dest.writeString(userPhone);
        dest.writeInt(loginAfterApplyDestroy);
    }
}
