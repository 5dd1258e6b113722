package cn.jaldenex.bean.user;

public class UserReLoginBean {
    public String nickName;
    public String time;
    public int mType;
}
