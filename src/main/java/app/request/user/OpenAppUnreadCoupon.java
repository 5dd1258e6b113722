/*
 * Fetches the open-app unread coupon result from "UserCoupon/getOpenAppUnreadCoupon" as a single
 * result bean.
 */
package app.request.user;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;

public class OpenAppUnreadCoupon extends TypedRequest<DiscountCouponsResultBean> {

    @Override
    public String getPath() {
        return "UserCoupon/getOpenAppUnreadCoupon";
    }
}
