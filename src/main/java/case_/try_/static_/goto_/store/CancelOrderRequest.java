/*
 * Sends the order id set through setOrderId to mall/cancelOrder and reads the result as a String.
 */
package case_.try_.static_.goto_.store;

import app.net.request.TypedRequest;

/**
 * 取消订单
 */
public class CancelOrderRequest extends TypedRequest<String> {

    public void setOrderId(String orderId) {
        requestBean.orderId = orderId;
    }

    @Override
    public String getPath() {
        return "mall/cancelOrder";
    }
}
