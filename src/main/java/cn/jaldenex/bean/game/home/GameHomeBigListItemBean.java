package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.CustomPlateItemBean;
import text.layout.LayoutLines;

public class GameHomeBigListItemBean {
    public LayoutLines mTitleLayout;
    public CustomPlateItemBean customPlateItem;
}
