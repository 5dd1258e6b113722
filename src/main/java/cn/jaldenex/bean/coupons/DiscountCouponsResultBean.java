package cn.jaldenex.bean.coupons;

import java.util.List;

public class DiscountCouponsResultBean {
    public String showType;
    public List<String> userCouponVoList;

    public static class DiscountCouponsBean {
    }
}
