package cn.jaldenex.bean.home;

import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

public class HomeAdItemBean {
    public String gameInfo;
    public AdItemBean aditem;
    public GameTagInfo gameTag;
}
