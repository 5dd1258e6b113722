package cn.jaldenex.bean.game.home;

public class AssistPlugItemBean {
    public int id;
    public int gameId;
    public String name;
    public String packageName;
    public String icon;
    public String url;
    public int openType;
    public int gpmId;
    public int adFlag;
    public String gameVersion;

    public boolean isShowAdFlag() {
        return adFlag == 1;
    }
}
