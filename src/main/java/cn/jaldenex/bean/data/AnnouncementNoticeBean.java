package cn.jaldenex.bean.data;

public class AnnouncementNoticeBean {
    public String title;
    public String content;
    public long sendTime;
    public String buttonName;
    public int id;
}
