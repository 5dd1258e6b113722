/*
 * Shows a route notice dialog with a confirm view, a close image and an optional use-normal-route
 * view. bindViews looks up the three views, stores them in fields and attaches handlers. Confirm
 * dismisses and opens an empty web page, use-normal-route dismisses and then calls notifyCancel,
 * and close only dismisses. The use-normal-route view is made visible only when the constructor
 * flag is true. Getters throw UninitializedPropertyAccessException while their field is still
 * null, before bindViews runs.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.navigation.WebPageNavigator;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 说明：线路提示弹窗
 */
public final class RouteDialog extends BaseDialog {
    @NotNull
    public TextView tvUseNormalRoute;
    @NotNull
    public TextView tvSure;
    @NotNull
    public RatioColorFilterImageView imageClose;
    /**
     * Fixed at construction; read in bindViews to decide whether the use-normal-route view is
     * shown.
     */
    public final boolean showUseNormalRoute;

    public RouteDialog(@NotNull Context context, boolean showUseNormalRoute) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.showUseNormalRoute = showUseNormalRoute;
    }

    @NotNull
    public final RatioColorFilterImageView getImageClose() {
        RatioColorFilterImageView ratioColorFilterImageView = this.imageClose;
        if (ratioColorFilterImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageClose");
        }
        return ratioColorFilterImageView;
    }

    @NotNull
    public final TextView getTvSure() {
        TextView textView = this.tvSure;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvSure");
        }
        return textView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.N0;
    }

    @Override
    public void bindViews(@Nullable View viewRoot) {
        // Lookups follow; a missing id fails the null check, and a view of the wrong type fails
        // the cast.
        setDialogWidth();
        View closeView = findViewById(R.id.K5);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.dlg_close)");
        this.imageClose = (RatioColorFilterImageView) closeView;
        View normalRouteView = findViewById(R.id.oM);
        Intrinsics.checkNotNullExpressionValue(normalRouteView, "findViewById(R.id.tv_use_normal_route)");
        this.tvUseNormalRoute = (TextView) normalRouteView;
        View sureView = findViewById(R.id.Y8);
        Intrinsics.checkNotNullExpressionValue(sureView, "findViewById(R.id.dlg_sure)");
        TextView sureTextView = (TextView) sureView;
        this.tvSure = sureTextView;
        if (sureTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvSure");
        }
        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog is dismissed before the web page is opened from its context.
                RouteDialog.this.dismiss();
                WebPageNavigator.openEmptyWebPage(RouteDialog.this.context);
            }
        });
        // When false, the view keeps whatever visibility the layout gives it.
        if (this.showUseNormalRoute) {
            TextView normalRouteTextView = this.tvUseNormalRoute;
            if (normalRouteTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvUseNormalRoute");
            }
            normalRouteTextView.setVisibility(View.VISIBLE);
        }
        TextView useNormalRouteView = this.tvUseNormalRoute;
        if (useNormalRouteView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvUseNormalRoute");
        }
        // The listener is attached whether or not the view was made visible.
        useNormalRouteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RouteDialog.this.dismiss();
                // Dismisses first, then reports the choice through the cancel notification.
                RouteDialog.this.notifyCancel();
            }
        });
        ImageView imageView = this.imageClose;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageClose");
        }
        // Closing only dismisses, with no confirm or cancel notification.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RouteDialog.this.dismiss();
            }
        });
    }

    /**
     * Setters replace the stored view; a null argument is rejected.
     */
    public final void setTvSure(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvSure = textView;
    }

    public final void setTvUseNormalRoute(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvUseNormalRoute = textView;
    }

    @NotNull
    public final TextView getTvUseNormalRoute() {
        TextView textView = this.tvUseNormalRoute;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvUseNormalRoute");
        }
        return textView;
    }

    public final void setImageClose(@NotNull RatioColorFilterImageView ratioColorFilterImageView) {
        Intrinsics.checkNotNullParameter(ratioColorFilterImageView, "<set-?>");
        this.imageClose = ratioColorFilterImageView;
    }
}
