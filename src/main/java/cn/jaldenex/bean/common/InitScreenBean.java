package cn.jaldenex.bean.common;

public class InitScreenBean {
    public long showtime;
    public String imgUrl;
    public int appId;
    public int autoDownload;
}
