package cn.jaldenex.bean.game.speed;

public class GameSpeedCCMatchRule {
    public String packageName;
}
