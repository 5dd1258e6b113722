package cn.jaldenex.bean.game.speed;

public class GameHelperTypeItemBean {
    public int type;
    public int friendlyTips;
    public int id;
    public String title;
    public int mGameType;
    public String gameId;
    public String gameName;
    public String icon;
    public String packageName;
}
