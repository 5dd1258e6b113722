/*
 * Binds the layout R.layout.q5, whose CustomConstraintLayout root holds three TextViews and an
 * ImageView. inflate builds the view tree and can attach it, then bind resolves the four children
 * by id in a fixed order. bind stops at the first child that is absent. When it succeeds, every
 * field of the binding is non-null and never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CustomConstraintBinding4 implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    public CustomConstraintBinding4(@NonNull CustomConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull ImageView iconImage,
            @NonNull TextView subtitleText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomConstraintBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomConstraintBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout root itself; the
        // addView call below is the only attachment. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.q5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomConstraintBinding4 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so on any break the variable identifies exactly the
        // view that was not found.
        missingId: {
            id = R.id.yk;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.zk;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.Ak;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.Bk;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root of the wrong type
            // shows up here as ClassCastException.
            return new CustomConstraintBinding4((CustomConstraintLayout) rootView, titleText,
                    iconImage, subtitleText, actionText);
        }
        // getResourceName turns the numeric id into its package:type/entry form to give a readable
        // message. For example, the message ends in id/Ak when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
