package cn.jaldenex.bean.home;

public class HomeAmwayItemBean {
    public String gameCommentDto;
    public String gameInfo;
}
