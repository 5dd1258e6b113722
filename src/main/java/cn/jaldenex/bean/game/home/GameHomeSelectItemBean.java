package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.game.tag.GameTagInfo;

public class GameHomeSelectItemBean {
    public GameTagInfo gameTag;
}
