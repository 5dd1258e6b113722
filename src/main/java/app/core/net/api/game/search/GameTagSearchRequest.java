/*
 * Pages through GameSearchTagBean results for a name. Unlike GameSearchRequest, it sends no login
 * flag.
 */
package app.core.net.api.game.search;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.search.GameSearchTagBean;

public class GameTagSearchRequest extends PagedRequest<GameSearchTagBean>{

    public void setName(String name) {
        requestBean.name = name;
    }

    @Override
    public String getPath() {
        return "game/tag/search";
    }
}
