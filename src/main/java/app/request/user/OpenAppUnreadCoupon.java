package app.request.user;

import app.core.net.request.MotionUtils;

import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;

/**
 * Returns the whole coupon result bean rather than a list of coupons.
 */
public class OpenAppUnreadCoupon extends MotionUtils<DiscountCouponsResultBean> {

    @Override
    public String getPath() {
        return "UserCoupon/getOpenAppUnreadCoupon";
    }
}
