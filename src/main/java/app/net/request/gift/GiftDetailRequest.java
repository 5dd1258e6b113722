/*
 * Builds the request that fetches one gift's details by int gift id as a GiftItemBean, the same
 * item type the gift list requests use.
 */
package app.net.request.gift;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.gift.GiftItemBean;

/**
 * 获取礼包详情请求
 */
public class GiftDetailRequest extends TypedRequest<GiftItemBean> {

    public void setGiftId(int giftId) {
        mUrlRequestParams.giftId = giftId;
    }

    @Override
    public String getPath() {
        return "gift/getGiftDetail";
    }
}
