/*
 * Fills one coupon row of a list from a DiscountCouponsBean. bind picks which of the two value
 * labels is visible from couponType and shows or hides a badge from showType. It then writes the
 * coupon name, the commodity name and a formatted validity date, and finishes with afterBind.
 */
package cn.jaldenex.adapter.holder.coupons;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import common.app.util.Analytics.time.DateFormatter;

/**
 * 优惠券-折扣券
 */
public class DiscountCouponsHolder extends BaseHolder<DiscountCouponsResultBean.DiscountCouponsBean> {

    @FindView(R.id.RQ)
    public TextView valueText;

    @FindView(R.id.SQ)
    public TextView amountLabel;

    @FindView(R.id.TQ)
    public TextView discountLabel;

    @FindView(R.id.vP)
    public TextView commodityNameText;

    @FindView(R.id.wP)
    public TextView nameText;

    @FindView(R.id.xP)
    public TextView validityText;

    @FindView(R.id.lF)
    public FrameLayout typeBadge;

    public DiscountCouponsHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
    }

    @Override
    public void bind(DiscountCouponsResultBean.DiscountCouponsBean bean, int position) {
        super.bind(bean, position);
        // couponType 0 shows the amount with amountLabel, and 1 shows the discount with
        // discountLabel. Each branch sets both labels' visibility because a recycled row may still
        // show the other one. Any other value leaves all three views as an earlier bind set them.
        if (bean.couponType == 0) {
            // 代金券
            amountLabel.setVisibility(View.VISIBLE);
            discountLabel.setVisibility(View.GONE);
            valueText.setText(String.valueOf(bean.amount));
        } else if (bean.couponType == 1) {
            // 折扣券
            valueText.setText(String.valueOf(bean.discount));
            amountLabel.setVisibility(View.GONE);
            discountLabel.setVisibility(View.VISIBLE);
        }
        if (bean.showType == 1) {
            typeBadge.setVisibility(View.VISIBLE);
        } else {
            typeBadge.setVisibility(View.GONE);
        }
        nameText.setText(bean.couponName);
        commodityNameText.setText(bean.useCommodityName);
        validityText.setText(getString(R.string.Ua, DateFormatter.getInstance()
                .formatDate(bean.timeOfValidityTimestamp)));
        afterBind(bean);
    }
}
