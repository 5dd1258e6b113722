package cn.jaldenex.bean.common;

public class InitScreenBean {
    public String showtime;
    public String imgUrl;
    public int appId;
    public int autoDownload;
}
