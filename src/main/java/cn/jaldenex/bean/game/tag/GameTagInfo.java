package cn.jaldenex.bean.game.tag;

public class GameTagInfo {
    public String name;
    public String icon;
    public String description;
    public String image;
    public int id;
    public String code;
    public int appCount;
}
