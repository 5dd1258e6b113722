/*
 * Inflates or wraps the R.layout.u2 view tree and keeps typed references to its RelativeLayout
 * root and six required children: four TextViews, an ImageView and a LinearLayout. Both inflate
 * overloads route the new root through bind, which resolves the children in a fixed ID order and
 * either returns a fully populated binding or throws. The constructor only stores its arguments,
 * so code calling it directly bypasses those lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * ViewBinding for R.layout.u2.
 * Root view: android.widget.RelativeLayout.
 */
public final class RelativeItemBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subText;

    public RelativeItemBinding2(@NonNull RelativeLayout root,
                                @NonNull TextView titleText,
                                @NonNull ImageView iconView,
                                @NonNull LinearLayout contentLayout,
                                @NonNull TextView labelText,
                                @NonNull TextView valueText,
                                @NonNull TextView subText) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subText = subText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the call returns the layout root rather than the parent; attaching,
        // when asked, happens afterwards and before bind checks the children.
        View rootView = inflater.inflate(R.layout.u2, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    public static RelativeItemBinding2 bind(@NonNull View rootView) {
        int id;

        // The lookups run R.id.gc, R.id.hc, R.id.ic, R.id.jc, R.id.kc and R.id.lc in order and
        // stop at the first null; with R.id.ic absent, id holds R.id.ic and R.id.jc to R.id.lc are
        // not searched.
        missingId:
        {
            id = R.id.gc;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) break missingId;

            id = R.id.hc;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) break missingId;

            id = R.id.ic;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) break missingId;

            id = R.id.jc;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) break missingId;

            id = R.id.kc;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) break missingId;

            id = R.id.lc;
            TextView subText = rootView.findViewById(id);
            if (subText == null) break missingId;

            // The cast assumes the root of R.layout.u2 is a RelativeLayout; any other root class
            // throws ClassCastException here.
            return new RelativeItemBinding2((RelativeLayout) rootView, titleText, iconView,
                    contentLayout, labelText, valueText, subText);
        }

        // Reached only through a break; the resource name of the failed ID is added to the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
