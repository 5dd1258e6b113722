/*
 * A member order check request: three setters write their fields and getPath() returns the member
 * check-order endpoint.
 */
package app.member;

import app.api.MemberApi;
import app.net.request.TypedRequest;

/**
 * The response is typed as String through TypedRequest. requestBean is inherited, and each setter
 * fills one of its fields before sending.
 */
public class OrderCheckRequest extends TypedRequest<String> {

    /**
     * Writes the product id straight into requestBean; a later call replaces the earlier value.
     */
    public void setProductId(String productId){
        requestBean.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken){
        requestBean.purchaseToken = purchaseToken;
    }

    /**
     * The order number is stored alongside the product id and purchase token, so all three travel
     * in one request.
     */
    public void setOrderNo(String orderNo){
        requestBean.orderNo = orderNo;
    }

    /**
     * Uses the constant from MemberApi, so changing that string moves this request to a new
     * endpoint.
     */
    @Override
    public String getPath() {
        return MemberApi.MEMBER_CHECK_ORDER;
    }
}
