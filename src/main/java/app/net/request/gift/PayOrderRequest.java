/*
 * Builds the request that pays a gift order by String order id. It returns a GiftGetResult, the
 * same result type the receive and tao requests use.
 */
package app.net.request.gift;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.gift.GiftGetResult;

/**
 * 订单支付请求
 */

public class PayOrderRequest extends TypedRequest<GiftGetResult> {

    public void setOrderId(String orderId) {
        mUrlRequestParams.orderId = orderId;
    }

    @Override
    public String getPath() {
        return "gift/payOrder";
    }
}
