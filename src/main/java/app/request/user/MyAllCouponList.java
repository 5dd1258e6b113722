/*
 * Lists the user's coupons from "UserCoupon/getMyAllCouponList" as discount coupon beans, with no
 * request fields.
 */
package app.request.user;

import app.net.request.ListRequest;

import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;

public class MyAllCouponList extends ListRequest<DiscountCouponsResultBean.DiscountCouponsBean> {


    @Override
    public String getPath() {
        return "UserCoupon/getMyAllCouponList";
    }
}
