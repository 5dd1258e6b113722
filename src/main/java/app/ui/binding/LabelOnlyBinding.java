/*
 * Binds a layout whose root is itself a TextView, so the single label needs no child lookup.
 * inflate inflates the layout, optionally attaches it and then calls bind, which only checks for
 * null and casts.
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

public final class LabelOnlyBinding implements ViewBinding {
    /**
     * When built through bind, rootView and labelText always refer to the same TextView.
     */
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView labelText;

    public LabelOnlyBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.S7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelOnlyBinding bind(@NonNull View rootView) {
        // No id lookup happens, so a null root is the only case reported here. A root that is not
        // a TextView fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the label.
        return new LabelOnlyBinding((TextView) rootView, (TextView) rootView);
    }
}
