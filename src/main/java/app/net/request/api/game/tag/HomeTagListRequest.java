/*
 * Pages through recommended games, grouped as GameHomeTagBean home tags.
 */
package app.net.request.api.game.tag;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.home.GameHomeTagBean;

public class HomeTagListRequest extends PagedRequest<GameHomeTagBean> {

    /**
     * The constructor sets the starting page size before any caller setter runs.
     */
    public HomeTagListRequest() {
        //默认请求9条
        setPageSize(9);
    }

    @Override
    public String getPath() {
        return "game/tag/getRecommendGames";
    }
}
