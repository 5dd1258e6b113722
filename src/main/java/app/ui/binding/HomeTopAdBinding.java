/*
 * Binds a layout whose CustomCardConstraintLayout root contains a single HomeTopAdView. With only
 * one required child, bind checks it directly instead of using a labeled block, and inflate always
 * delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomCardConstraintLayout;
import cn.jaldenex.widget.home.HomeTopAdView;

public final class HomeTopAdBinding implements ViewBinding {

    @NonNull
    public final CustomCardConstraintLayout rootView;

    @NonNull
    public final HomeTopAdView topAd;

    public HomeTopAdBinding(@NonNull CustomCardConstraintLayout rootView,
                             @NonNull HomeTopAdView topAd) {
        this.rootView = rootView;
        this.topAd = topAd;
    }

    @Override
    @NonNull
    public CustomCardConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTopAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTopAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the parent only shapes its layout parameters; attaching
        // is done by the addView below.
        View root = inflater.inflate(R.layout.S5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTopAdBinding bind(@NonNull View rootView) {

        HomeTopAdView topAd = rootView.findViewById(R.id.Pl);
        if (topAd == null) {
            // The ID's resource name is resolved only when the view is missing, to build the
            // exception message.
            String missingId = rootView.getResources().getResourceName(R.id.Pl);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a missing ad view is reported before a wrong root
        // type.
        return new HomeTopAdBinding((CustomCardConstraintLayout) rootView, topAd);
    }
}
