package cn.jaldenex.bean;

public class CustomPlateItemBean {
    public String pictureUrl;
    public String title;
    public String descr;
    public String moduleType;
    public String moduleVar;
    public String link;
    public int objectId;
    public String tagName;
}
