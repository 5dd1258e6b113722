package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameHomeClassifiedPlugCardItem {
    public CustomPlateItemBean customPlateItem;
    public GameInfoAndTagBean gameInfo;
}
