package cn.jaldenex.bean.game.home;

public class AssistPlugCategoryItemBean {
    public int id;
    public String name;
}
