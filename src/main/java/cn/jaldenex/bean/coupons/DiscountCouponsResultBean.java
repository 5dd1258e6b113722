package cn.jaldenex.bean.coupons;

import java.util.List;

public class DiscountCouponsResultBean {
    /**
     * 0 新到账优惠券，1 即将过期优惠券
     */
    public int showType;
    public List<DiscountCouponsBean> userCouponVoList;

    public static class DiscountCouponsBean {
        public int id;
        public int useBuyTypeId;
        public int showType;
        /**
         * 0 满减券，1 折扣券
         */
        public int couponType;
        public String amount;
        public String discount;
        public String couponName;
        public String useCommodityName;
        public String timeOfValidityTimestamp;
    }
}
