package cn.jaldenex.bean.home;

import text.layout.LayoutLines;

public class HomeVideoItemBean {
    public LayoutLines mTitleLayout;
    public String customPlateItem;
    public LayoutLines mDescLayout;
    public String appVideo;
}
