/*
 * Shows a coupon list dialog in one of two modes chosen by couponData.showType. Mode 0 presents
 * coupons with an in-package note; mode 1 presents expiring coupons with their count. bindViews
 * looks up every view, stamps the mode onto each coupon bean, and feeds the list to a
 * CouponProvider in a vertical recycler, registering the dialog with the provider. onEvent
 * dismisses and opens a configured web page for the given coupon. The see-more button dismisses
 * and, only in mode 1, calls notifyConfirm. As a ManagedWindow it is shown through showIfAlive and
 * reports dismissal to an optional listener.
 */
package app.dialog;

import case_.try_.final_.window.DismissListener;
import case_.try_.final_.window.ManagedWindow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.coupon.CouponProvider;
import app.navigation.WebPageNavigator;
import app.ui.callback2.ViewCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import com.garnorio.views.icon.RatioColorFilterImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 折扣券弹框
 */
public final class DiscountCouponsDialog extends BaseDialog implements ManagedWindow, ViewCallback<DiscountCouponsResultBean.DiscountCouponsBean> {


    /**
     * The view fields are filled by bindViews; the getters and setters only expose or replace
     * these references, and a setter called before binding is overwritten when bindViews runs.
     */
    @NotNull
    public TextView titleText;
    @NotNull
    public TextView expiringNumText;
    @NotNull
    public CustomRecyclerView couponRecycler;
    /**
     * May be null at construction, but bindViews throws a NullPointerException if it or its
     * userCouponVoList is null.
     */
    public final DiscountCouponsResultBean couponData;
    @NotNull
    public CouponProvider adapter;
    @NotNull
    public TextView inPackageText;
    @NotNull
    public TextView seeMoreButton;
    @NotNull
    public RatioColorFilterImageView closeImage;

    public DiscountCouponsDialog(@NotNull Context context, @Nullable DiscountCouponsResultBean couponData) {
        super(context);
        this.couponData = couponData;
    }

    public final void setCouponRecycler(@NotNull CustomRecyclerView couponRecycler) {
        this.couponRecycler = couponRecycler;
    }

    @NotNull
    public final CouponProvider getAdapter() {
        return adapter;
    }

    public final void setExpiringNumText(@NotNull TextView expiringNumText) {
        this.expiringNumText = expiringNumText;
    }

    public final void setInPackageText(@NotNull TextView inPackageText) {
        this.inPackageText = inPackageText;
    }

    @NotNull
    public final RatioColorFilterImageView getCloseImage() {
        return closeImage;
    }

    public final void setSeeMoreButton(@NotNull TextView seeMoreButton) {
        this.seeMoreButton = seeMoreButton;
    }

    public final void setTitleText(@NotNull TextView titleText) {
        this.titleText = titleText;
    }

    public final void setAdapter(@NotNull CouponProvider adapter) {
        this.adapter = adapter;
    }

    @NotNull
    public final TextView getInPackageText() {
        return inPackageText;
    }

    @NotNull
    public final TextView getSeeMoreButton() {
        return seeMoreButton;
    }

    @NotNull
    public final CustomRecyclerView getCouponRecycler() {
        return couponRecycler;
    }

    public final void setCloseImage(@NotNull RatioColorFilterImageView closeImage) {
        this.closeImage = closeImage;
    }

    @NotNull
    public final TextView getTitleText() {
        return titleText;
    }

    @NotNull
    public final TextView getExpiringNumText() {
        return expiringNumText;
    }

    @NotNull
    @Override
    public String getClassName() {
        return DiscountCouponsDialog.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.C0;
    }

    @Override
    public void onEvent(@Nullable View v, int position, @NotNull DiscountCouponsResultBean.DiscountCouponsBean bean) {
        dismiss();
        // Dismisses first, then navigates using the coupon's id and useBuyTypeId with an empty
        // final argument.
        WebPageNavigator.openConfiguredPage(getContext(), bean.id, bean.useBuyTypeId, "");
    }

    @Override
    public void bindViews(@Nullable View contentView) {
        setDialogWidth();
        titleText = findViewById(R.id.fM);
        expiringNumText = findViewById(R.id.GK);
        couponRecycler = findViewById(R.id.eA);
        inPackageText = findViewById(R.id.V5);
        seeMoreButton = findViewById(R.id.D8);
        closeImage = findViewById(R.id.l8);
        // Null data falls back to mode 0 here, though the list check below still rejects it.
        final int showType = couponData != null ? couponData.showType : 0;
        List<DiscountCouponsResultBean.DiscountCouponsBean> originCouponList = couponData != null ? couponData.userCouponVoList : null;
        if (originCouponList == null) {
            throw new NullPointerException();
        }
        final int couponNum = originCouponList.size();
        // A showType other than 0 or 1 skips both branches, leaving the title, the button text and
        // all visibilities as the layout defines them.
        if (showType == 0) {
            titleText.setText(getResources().getString(R.string.jf));
            seeMoreButton.setText(getResources().getString(R.string.hf));
            inPackageText.setVisibility(View.VISIBLE);
        } else if (showType == 1) {
            titleText.setText(getResources().getString(R.string.gf));
            expiringNumText.setVisibility(View.VISIBLE);
            // ef is formatted with the list size and rendered as HTML; for example, three coupons
            // put the count 3 into the expiring line.
            expiringNumText.setText(Html.fromHtml(getResources().getString(R.string.ef, couponNum)));
            seeMoreButton.setText(getResources().getString(R.string.kf));
        }
        List<DiscountCouponsResultBean.DiscountCouponsBean> couponList = originCouponList;
        // Copies the dialog's mode onto every coupon so each item renders for the same mode. The
        // beans are changed in place, so couponData sees the change too.
        for (DiscountCouponsResultBean.DiscountCouponsBean couponBean : couponList) {
            couponBean.showType = showType;
        }

        adapter = new CouponProvider();
        // Registers this dialog, which implements ViewCallback, with the provider through
        // setHeader.
        adapter.setHeader(this);

        adapter.setItems(couponList);
        couponRecycler.setAdapter(adapter);
        // Items are spaced 5 dp apart.
        couponRecycler.setDecorationOffsetDp(5.0F);
        couponRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        seeMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only mode 1 reports a confirm after closing; in mode 0 the button just
                // dismisses.
                if (showType == 1) {
                    notifyConfirm();
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setDismissListener(@Nullable final DismissListener dismissListener) {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A null listener is allowed, and dismissal then notifies no one.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    @Override
    public void show(@Nullable Activity activity) {
        showIfAlive(activity);
    }
}
