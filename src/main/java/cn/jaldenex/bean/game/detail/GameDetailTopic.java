package cn.jaldenex.bean.game.detail;

public class GameDetailTopic {
    public String title;
    public int id;
}
