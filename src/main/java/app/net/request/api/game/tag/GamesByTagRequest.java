/*
 * Pages through games filtered by category id and tag id and sorted by order type, each item a
 * GameInfoAndTagBean from the getGamesByTag endpoint.
 */
package app.net.request.api.game.tag;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GamesByTagRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setCategoryId(String categoryId) {
        requestBean.categoryId = categoryId;
    }

    public void setOrderType(String orderType) {
        requestBean.orderType = orderType;
    }

    public void setTagId(String tagId) {
        requestBean.tagId = tagId;
    }

    @Override
    public String getPath() {
        return "game/info/getGamesByTag";
    }
}
