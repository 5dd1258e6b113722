package app.net.request.order;

import app.net.request.TypedRequest;

/**
 * 取消积分商城订单请求：兑换弹窗取消后，或启动时补发未完成的取消。
 */
public class OrderNotifyRequest extends TypedRequest<String> {

    public void setOrderId(String orderId) {
        mUrlRequestParams.orderId = orderId;
    }

    @Override
    public String getPath() {
        return "mall/cancelOrder";
    }
}
