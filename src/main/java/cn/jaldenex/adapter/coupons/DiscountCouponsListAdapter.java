/*
 * Shows DiscountCouponsBean entries nested in DiscountCouponsResultBean as a one-type list:
 * createHolder ignores viewType and always builds a DiscountCouponsHolder with this adapter, while
 * getItemLayoutId returns R.layout.oa for every type.
 */
package cn.jaldenex.adapter.coupons;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.coupons.DiscountCouponsHolder;
import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class DiscountCouponsListAdapter extends BaseViewAdapter<DiscountCouponsResultBean.DiscountCouponsBean> {

    @Override
    public BaseHolder<DiscountCouponsResultBean.DiscountCouponsBean> createHolder(View view, int viewType) {
        return new DiscountCouponsHolder(view, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.oa;
    }
}
