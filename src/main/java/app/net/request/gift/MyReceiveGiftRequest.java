/*
 * Builds a paged GiftItemBean list request with no setters of its own; only getPath is overridden.
 */
package app.net.request.gift;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.gift.GiftItemBean;

/**
 * 我的礼包请求
 */
public class MyReceiveGiftRequest extends PagedRequest<GiftItemBean> {

    @Override
    public String getPath() {
        return "gift/getMyReceiveGift";
    }
}
