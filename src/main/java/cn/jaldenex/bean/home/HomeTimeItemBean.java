package cn.jaldenex.bean.home;

import text.layout.LayoutLines;

public class HomeTimeItemBean {
    public String gameInfo;
    public LayoutLines mTimeLayout;
    public String customPlateItem;
    public LayoutLines mGameNameLayout;
}
