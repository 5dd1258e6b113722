/*
 * Binds layout R.layout.E1 to typed fields. The inflate overloads create the tree and hand its
 * root to bind. bind checks six required children in a fixed order and either returns a binding or
 * throws for the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final RatioColorFilterImageView iconView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The argument order differs from the field order. Callers must follow it, because subtitle,
     * title and detail are all TextViews and a mix-up would compile.
     */
    public CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull RatioColorFilterImageView iconView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText,
            @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.detailText = detailText;
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to supply layout parameters during inflation. Attaching happens
        // below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.E1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // After a break, holds the ID that was not found, for use in the error message.
        int id;
        // Breaks out as soon as a required child view is missing.
        missingId: {
            id = R.id.F5;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.K5;
            RatioColorFilterImageView iconView =
                    (RatioColorFilterImageView) rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.U5;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.N8;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.S8;
            TextView detailText = (TextView) rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.yv;
            LinearLayout itemLayout = (LinearLayout) rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            // The root is cast only after all six children are found. A root that is not a
            // LinearLayout therefore throws ClassCastException, not the missing-view error.
            return new CheckableItemBinding((LinearLayout) rootView, checkBox, iconView,
                    titleText, subtitleText, detailText, itemLayout);
        }
        // Only reached through a break. For example, if F5 and K5 resolve but U5 is absent, the
        // message names R.id.U5.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
