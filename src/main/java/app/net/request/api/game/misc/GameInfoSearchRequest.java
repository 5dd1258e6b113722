/*
 * Pages through games whose search matches a name, each result a GameInfoAndTagBean from a fixed
 * search endpoint.
 */
package app.net.request.api.game.misc;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoSearchRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setName(String name) {
        requestBean.name = name;
    }

    @Override
    public String getPath() {
        return "game/info/search_on_bt";
    }
}
