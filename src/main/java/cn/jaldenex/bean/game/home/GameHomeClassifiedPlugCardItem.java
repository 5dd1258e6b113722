package cn.jaldenex.bean.game.home;

public class GameHomeClassifiedPlugCardItem {
    public String customPlateItem;
    public String gameInfo;
}
