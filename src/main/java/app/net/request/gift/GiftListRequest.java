/*
 * Builds a paged gift list request for one game. gameId is a String here, and items are typed
 * GiftItemBean.
 */
package app.net.request.gift;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.gift.GiftItemBean;

/**
 * 游戏礼包列表请求
 */

public class GiftListRequest extends PagedRequest<GiftItemBean> {

    public void setGameId(String gameId) {
        mUrlRequestParams.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "gift/list";
    }
}
