package cn.jaldenex.bean.user;

public class UserCenterDetailBean {
    public String inviteCode;
    /**
     * Users who entered this user's invite code in the last seven days.
     */
    public int inviteUserCountByWeek;
}
