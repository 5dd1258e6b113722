/*
 * Inflates or wraps the R.layout.U3 view tree and keeps typed references to its
 * CustomConstraintLayout root and five required children: two plain Views and three TextViews. The
 * inflate overloads inflate without attaching, optionally add the root to the given parent, then
 * hand it to bind. bind finds each child by ID in a fixed order and throws NullPointerException
 * naming the first absent ID, so every field of a binding returned by bind is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * ViewBinding for R.layout.U3.
 * Root view: com.garnorio.widget.custom.CustomConstraintLayout.
 */
public final class DetailHeaderBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout root;

    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView valueText;

    public DetailHeaderBinding(@NonNull CustomConstraintLayout root,
                               @NonNull View divider,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitle,
                               @NonNull View separator,
                               @NonNull TextView valueText) {
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.separator = separator;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public CustomConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than the parent; the parent still supplies layout params.
        View rootView = inflater.inflate(R.layout.U3, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    public static DetailHeaderBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup assigns id first and breaks out of the block on null, so the code after the
        // block runs only when a view is missing; with R.id.Fg and R.id.Gg present and R.id.Hg
        // absent, id is R.id.Hg when the exception is built.
        missingId:
        {
            id = R.id.Fg;
            View divider = rootView.findViewById(id);
            if (divider == null) break missingId;

            id = R.id.Gg;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) break missingId;

            id = R.id.Hg;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) break missingId;

            id = R.id.Ig;
            View separator = rootView.findViewById(id);
            if (separator == null) break missingId;

            id = R.id.Jg;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) break missingId;

            // Reached only after all five lookups succeed; the cast assumes the layout root is a
            // CustomConstraintLayout.
            return new DetailHeaderBinding((CustomConstraintLayout) rootView, divider, titleText,
                    subtitle, separator, valueText);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
