package cn.jaldenex.bean.home;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class HomeLargeItemBean {
    public GameInfoAndTagBean gameInfo;
}
