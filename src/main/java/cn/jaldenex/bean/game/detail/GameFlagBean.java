package cn.jaldenex.bean.game.detail;

public class GameFlagBean {
    public String name;
    public int tag;
}
