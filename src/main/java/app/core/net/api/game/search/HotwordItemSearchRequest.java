/*
 * Pages through GameInfoAndTagBean results for a hotword item name, without the login flag that
 * GameSearchRequest adds.
 */
package app.core.net.api.game.search;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class HotwordItemSearchRequest extends PagedRequest<GameInfoAndTagBean>{

    public void setName(String name) {
        requestBean.name = name;
    }

    @Override
    public String getPath() {
        return "game/hotword/item/search";
    }
}
