package cn.jaldenex.bean.user;

public class UserSpeedTime {
    public int remainSpeedTime;
    public int dayTaskAllFinish;
}
