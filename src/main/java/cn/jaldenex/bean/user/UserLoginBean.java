package cn.jaldenex.bean.user;

public class UserLoginBean {
    public String openId;
    public int platform;
    public int bindPhone;
    public String userToken;
    public int firstLogin;
    public String userId;
}
