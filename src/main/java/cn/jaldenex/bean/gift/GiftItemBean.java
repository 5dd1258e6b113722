package cn.jaldenex.bean.gift;

import cn.jaldenex.bean.game.GameInfo;

public class GiftItemBean {
    public String code;
    public GameInfo game;
    public String giftInfo;
    public int status;
    public String name;
}
