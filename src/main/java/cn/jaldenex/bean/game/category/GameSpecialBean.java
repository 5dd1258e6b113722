package cn.jaldenex.bean.game.category;

public class GameSpecialBean {
    public String name;
    public String id;
    public String image;
}
