/*
 * Wraps the layout R.layout.E8, whose root is a single TextView, in a binding with no child
 * lookups. inflate creates the view and optionally attaches it, then bind rejects null and casts
 * it.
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

/**
 * View binding for R.layout.E8.
 */
public final class TextOnlyBinding2 implements ViewBinding {

    @NonNull
    public final TextView root;

    public TextOnlyBinding2(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextOnlyBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextOnlyBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is left to addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.E8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextOnlyBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new TextOnlyBinding2((TextView) rootView);
    }
}
