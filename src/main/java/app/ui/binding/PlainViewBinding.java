/*
 * Wraps the R.layout.u4 view tree around a root of type View, with no child fields and no cast, so
 * any non-null root view is accepted. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * ViewBinding for R.layout.u4.
 * Root view: android.view.View; the binding has no child view fields.
 */
public final class PlainViewBinding implements ViewBinding {
    @NonNull
    public final View root;

    public PlainViewBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PlainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.u4, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    public static PlainViewBinding bind(@NonNull View rootView) {
        // The only check bind makes; a null root throws with the parameter name as its message.
        if (rootView == null) throw new NullPointerException("rootView");
        return new PlainViewBinding(rootView);
    }

    @NonNull
    public static PlainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
