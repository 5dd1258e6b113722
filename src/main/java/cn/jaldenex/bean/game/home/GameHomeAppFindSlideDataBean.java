package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.CustomPlateItemBean;

public class GameHomeAppFindSlideDataBean {
    public CustomPlateItemBean findSlide;
}
