/*
 * Builds the request that cancels a gift order by its String id. The result is typed String.
 */
package app.net.request.gift;

import app.net.request.TypedRequest;

/**
 * 取消订单请求
 */

public class CancelOrderRequest extends TypedRequest<String> {

    public void setOrderId(String orderId) {
        mUrlRequestParams.orderId = orderId;
    }

    @Override
    public String getPath() {
        return "gift/cancelOrder";
    }
}
