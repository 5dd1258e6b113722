/*
 * Supplies the discount-coupon list: every DiscountCouponsBean row shares one layout and is bound
 * by a DiscountCouponViewHolder, whatever its view type.
 */
package app.ui.list.coupon;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import case_.try_.else_.this_.coupon.DiscountCouponViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;

public class CouponProvider extends ListPageAdapter<DiscountCouponsResultBean.DiscountCouponsBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.L7;
    }

    @Override
    public BaseViewHolder2<DiscountCouponsResultBean.DiscountCouponsBean> getHolderForType(View view, int viewType) {
        // The holder receives this adapter, so it can reach the coupon list it is bound from.
        return new DiscountCouponViewHolder(view, this);
    }
}
