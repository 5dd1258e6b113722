/*
 * Pages through GameInfoAndTagBean items for one category. setCategoryId fills the request bean,
 * and getPath names a fixed path.
 */
package app.core.net.api.game;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class CategoryGameRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setCategoryId(String categoryId) {
        requestBean.categoryId = categoryId;
    }

    @Override
    public String getPath() {
        return "game/info/getGameByCategory";
    }
}
