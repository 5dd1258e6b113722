package cn.jaldenex.bean.game;

public class GamePublisherBean {
    public int id;
    public String name;
}
