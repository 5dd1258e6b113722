package cn.jaldenex.bean.game;

public class GameContactBean {
    public String name;
    public String contactInfo;
}
