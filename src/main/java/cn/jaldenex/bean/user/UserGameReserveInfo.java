package cn.jaldenex.bean.user;

public class UserGameReserveInfo {
    public String gameId;
}
