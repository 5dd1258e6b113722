/*
 * Pages through games for a main tag and a tag id, sorted by order type; it matches
 * GamesByTagRequest but sends mainTagId instead of categoryId to the V2 endpoint.
 */
package app.net.request.api.game.tag;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GamesByTagV2Request extends PagedRequest<GameInfoAndTagBean> {

    public void setMainTagId(String mainTagId) {
        requestBean.mainTagId = mainTagId;
    }

    public void setOrderType(String orderType) {
        requestBean.orderType = orderType;
    }

    public void setTagId(String tagId) {
        requestBean.tagId = tagId;
    }

    @Override
    public String getPath() {
        return "game/info/getGamesByTagV2";
    }
}
