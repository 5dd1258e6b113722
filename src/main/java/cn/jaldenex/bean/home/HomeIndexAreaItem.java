package cn.jaldenex.bean.home;

public class HomeIndexAreaItem {
    public int jumpType;
    public int id;
    public int foreignId;
    public String url;
    public String foreignName;
    public String img;
    public String title;
    public String subTitle;
}
