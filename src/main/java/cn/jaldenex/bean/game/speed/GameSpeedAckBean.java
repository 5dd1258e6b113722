package cn.jaldenex.bean.game.speed;

public class GameSpeedAckBean {
    /**
     * 加速服务器是否在线
     */
    public boolean online;
}
