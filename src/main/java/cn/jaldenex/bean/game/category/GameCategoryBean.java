package cn.jaldenex.bean.game.category;

public class GameCategoryBean {
    public int id;
    public String name;
}
