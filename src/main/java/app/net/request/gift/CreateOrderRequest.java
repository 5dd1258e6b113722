/*
 * Builds the request that creates an order from an int gift id, with a GiftOrderBean result. The
 * cancel and pay requests take their order id as a String.
 */
package app.net.request.gift;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.gift.GiftOrderBean;

/**
 * 创建订单请求
 */

public class CreateOrderRequest extends TypedRequest<GiftOrderBean> {

    public void setGiftId(int giftId) {
        mUrlRequestParams.giftId = giftId;
    }

    @Override
    public String getPath() {
        return "gift/createOrder";
    }
}
