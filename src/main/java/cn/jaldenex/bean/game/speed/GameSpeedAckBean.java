package cn.jaldenex.bean.game.speed;

public class GameSpeedAckBean {
}
