package cn.jaldenex.bean.game.speed;

public class GameSpeedItemRecommendBean {
    public String item;
    public String gameInfo;
}
