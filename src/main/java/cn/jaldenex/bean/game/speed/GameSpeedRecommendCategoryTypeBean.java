package cn.jaldenex.bean.game.speed;

public class GameSpeedRecommendCategoryTypeBean {
    public String type;
}
