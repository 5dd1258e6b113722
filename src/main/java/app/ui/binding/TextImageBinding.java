/*
 * Holds six children of a CustomConstraintLayout root: a plain View divider, three TextViews and
 * two ImageViews. inflate loads R.layout.R0 and calls bind. bind resolves S6, T6, U6, b7, c7 and
 * d7 in order, builds the binding if all exist, and otherwise throws a NullPointerException naming
 * the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class TextImageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final CustomConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under R.id.S6 satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final TextView subtitle;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final TextView value;

    @androidx.annotation.NonNull
    public final ImageView arrow;

    /**
     * icon and arrow share ImageView, and title, subtitle and value share TextView. A swap among
     * them compiles, so bind's argument order must match this list, not the field order.
     */
    public TextImageBinding(@androidx.annotation.NonNull CustomConstraintLayout rootView,
            @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull TextView title,
            @androidx.annotation.NonNull ImageView icon,
            @androidx.annotation.NonNull ImageView arrow,
            @androidx.annotation.NonNull TextView subtitle,
            @androidx.annotation.NonNull TextView value) {
        this.rootView = rootView;
        this.divider = divider;
        this.title = title;
        this.icon = icon;
        this.arrow = arrow;
        this.subtitle = subtitle;
        this.value = value;
    }

    @Override
    @androidx.annotation.NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TextImageBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TextImageBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The add is manual, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.R0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TextImageBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups stop at the first miss. For example, if icon is absent, divider and title
            // are found, arrow, subtitle and value are never searched, and the message names
            // R.id.U6.
            id = R.id.S6;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.T6;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.U6;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.b7;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.c7;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.d7;
            TextView value = rootView.findViewById(id);
            if (value == null) {
                break missingId;
            }

            // The root cast runs last and throws ClassCastException if the root is not a
            // CustomConstraintLayout.
            return new TextImageBinding((CustomConstraintLayout) rootView, divider, title, icon, arrow, subtitle, value);
        }
        // Reached only through a break, with id still holding the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
