/*
 * Sends the order id stored by setOrderId to mall/payOrder and reads the result as a String.
 */
package case_.try_.static_.goto_.store;

import app.net.request.TypedRequest;

/**
 * 支付订单
 */
public class PayOrderRequest extends TypedRequest<String> {

    // 订单ID
    public void setOrderId(String orderId) {
        requestBean.orderId = orderId;
    }

    @Override
    public String getPath() {
        return "mall/payOrder";
    }
}
