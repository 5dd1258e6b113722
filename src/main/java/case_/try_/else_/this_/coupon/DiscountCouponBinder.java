/*
 * Assigns the coupon row's views to the holder's fields by id: the amount, value, discount, name,
 * commodity and validity text views, and the badge layout. The extras and listener steps then run.
 * The ids match the holder's FindView annotations.
 */
package case_.try_.else_.this_.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jaldenex.R;

public class DiscountCouponBinder {


    public DiscountCouponBinder(final DiscountCouponViewHolder holder, View view) {
        bindViews(holder, view);
        bindExtras(holder, view);
        bindListeners(holder, view);
    }

    private void bindViews(DiscountCouponViewHolder holder, View view) {
        holder.amountText = (TextView) view.findViewById(R.id.JL);
        holder.valueText = (TextView) view.findViewById(R.id.IL);
        holder.discountText = (TextView) view.findViewById(R.id.KL);
        holder.nameText = (TextView) view.findViewById(R.id.rK);
        holder.commodityText = (TextView) view.findViewById(R.id.qK);
        holder.validityText = (TextView) view.findViewById(R.id.sK);
        holder.badgeLayout = (FrameLayout) view.findViewById(R.id.Iu);
    }

    private void bindListeners(DiscountCouponViewHolder holder, View view) {
    }

    private void bindExtras(DiscountCouponViewHolder holder, View view) {
    }
}
