package cn.jaldenex.bean.user;

public class UserAuthBean {
    public int antiAddictionStatus;
    public String realName;
    public String idCard;
    public int realNameAuthStatus;
    public int realNameAuthUpdateTimes;
    public int downloadLimitStatus;
    public String authResultMsg;
}
