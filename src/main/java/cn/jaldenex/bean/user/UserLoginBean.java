package cn.jaldenex.bean.user;

import org.json.JSONObject;

public class UserLoginBean {
    public String openId;
    public int platform;
    public int bindPhone;
    public String userToken;
    public int firstLogin;
    public String userId;

    public UserLoginBean() {
    }

    /**
     * Reads the bean back from the JSON that UserManager stores (the field names as keys).
     */
    public UserLoginBean(JSONObject json) {
        openId = json.optString("openId", null);
        platform = json.optInt("platform");
        bindPhone = json.optInt("bindPhone");
        userToken = json.optString("userToken", null);
        firstLogin = json.optInt("firstLogin");
        userId = json.optString("userId", null);
    }

    /**
     * Takes every field of the other bean, so references to this one see the new login.
     */
    public void update(UserLoginBean other) {
        openId = other.openId;
        platform = other.platform;
        bindPhone = other.bindPhone;
        userToken = other.userToken;
        firstLogin = other.firstLogin;
        userId = other.userId;
    }

    public void clear() {
        update(new UserLoginBean());
    }
}
