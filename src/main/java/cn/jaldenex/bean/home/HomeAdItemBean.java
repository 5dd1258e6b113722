package cn.jaldenex.bean.home;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

public class HomeAdItemBean {
    public GameInfoAndTagBean gameInfo;
    public AdItemBean aditem;
    public GameTagInfo gameTag;

    /**
     * The icon of the ad's game, which names the entry to the home list.
     */
    public String getIcon() {
        return gameInfo.game.versionInfo.icon;
    }
}
