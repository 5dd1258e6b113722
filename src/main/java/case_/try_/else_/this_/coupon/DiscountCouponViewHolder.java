/*
 * Shows one discount coupon: its value with either an amount label or a discount label, an
 * optional badge, its name, the goods it applies to and a formatted expiry time. The item is then
 * handed to the inherited click binding.
 */
package case_.try_.else_.this_.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.core.manager.common.time.DateFormatter;

import cn.jaldenex.R;
import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;

import ken.android.view.FindView;

public class DiscountCouponViewHolder extends BaseViewHolder2<DiscountCouponsResultBean.DiscountCouponsBean> {

    @FindView(R.id.JL)
    public TextView amountText;
    @FindView(R.id.KL)
    public TextView discountText;
    @FindView(R.id.Iu)
    public FrameLayout badgeLayout;
    @FindView(R.id.IL)
    public TextView valueText;
    @FindView(R.id.rK)
    public TextView nameText;
    @FindView(R.id.qK)
    public TextView commodityText;
    @FindView(R.id.sK)
    public TextView validityText;

    public DiscountCouponViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(DiscountCouponsResultBean.DiscountCouponsBean item, int position) {
        super.bind(item, position);
        // Type 0 shows the amount label with item.amount as the value, and type 1 shows the
        // discount label with item.discount. Any other type leaves the value and both labels as
        // the previous bind set them.
        if (item.couponType == 0) {
            amountText.setVisibility(View.VISIBLE);
            discountText.setVisibility(View.GONE);
            valueText.setText(String.valueOf(item.amount));
        } else if (item.couponType == 1) {
            valueText.setText(String.valueOf(item.discount));
            amountText.setVisibility(View.GONE);
            discountText.setVisibility(View.VISIBLE);
        }
        // Only a showType of 1 shows the badge; every other value hides it.
        if (item.showType == 1) {
            badgeLayout.setVisibility(View.VISIBLE);
        } else {
            badgeLayout.setVisibility(View.GONE);
        }
        nameText.setText(item.couponName);
        commodityText.setText(item.useCommodityName);
        // The timestamp is formatted as a date and time with seconds and inserted into the lf
        // string resource.
        validityText.setText(getFormattedString(R.string.lf, DateFormatter.getInstance().formatDateTimeSeconds(Long.valueOf(item.timeOfValidityTimestamp))));
        bindClick(item);
    }
}
