package cn.jaldenex.bean.home;

import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import text.layout.LayoutLines;

public class HomeTimeItemBean {
    public GameInfoAndTagBean gameInfo;
    public LayoutLines mTimeLayout;
    public CustomPlateItemBean customPlateItem;
    public LayoutLines mGameNameLayout;
}
