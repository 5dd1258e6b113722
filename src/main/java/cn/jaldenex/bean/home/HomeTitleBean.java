package cn.jaldenex.bean.home;

public class HomeTitleBean {
    public String titleApp;
    public String bgPictureUrl;
    public String moduleType;
    public String moduleVar;
    public String link;
    public int objectId;
}
