package cn.jaldenex.bean.game;

public class GameDisplayHitBean {
    public int giftType;
    public String grantSpeedTime;
    public String couponName;
    public String gameIconUrl;
    public String gameName;
    public String shareUrl;
    public int hitId;
}
