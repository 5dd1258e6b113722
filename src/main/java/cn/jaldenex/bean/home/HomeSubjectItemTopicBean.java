package cn.jaldenex.bean.home;

public class HomeSubjectItemTopicBean {
    public int id;
    public String picUrl;
    public String tagName;
    public String title;
    public int viewCount;
}
