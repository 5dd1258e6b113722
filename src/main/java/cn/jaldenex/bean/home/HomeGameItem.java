package cn.jaldenex.bean.home;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

public class HomeGameItem {
    public GameInfoAndTagBean gameInfo;
    public GameTagInfo gameTag;
}
