package cn.jaldenex.bean.home;

import java.util.List;

public class HomeItemBean {
    public HomeGameItem gameItem;
    public List<String> appAdAreaTagItemDtoList;
    public String indexNavcardDto;
    public String videoDto;
    public HomeTitleBean titleBean;
    public String timelineDto;
    public String largerPicListDto;
    public String subjectListDto;
    public String amwayWallDto;
    public String bottom;
}
