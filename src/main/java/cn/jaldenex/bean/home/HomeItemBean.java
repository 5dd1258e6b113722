package cn.jaldenex.bean.home;

import java.util.List;

public class HomeItemBean {
    public HomeGameItem gameItem;
    public List<HomeAdItemBean> appAdAreaTagItemDtoList;
    public HomeNavcardDto indexNavcardDto;
    public HomePlateDto<HomeVideoItemBean> videoDto;
    public HomeTitleBean titleBean;
    public HomePlateDto<HomeTimeItemBean> timelineDto;
    public HomePlateDto<HomeLargeItemBean> largerPicListDto;
    public HomePlateDto<HomeSubjectItemBean> subjectListDto;
    public HomePlateDto<HomeAmwayItemBean> amwayWallDto;
    public String bottom;
}
