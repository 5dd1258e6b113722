/*
 * Inflates or wraps the layout R.layout.E7, whose root is itself a BottomLoadingView, and exposes
 * that one view through a binding object. Both inflate overloads end in bind, which casts the root
 * and stores it in both fields, so rootView and loading always refer to the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.BottomLoadingView;

/**
 * View binding for R.layout.E7.
 */
public final class BottomLoadingBinding implements ViewBinding {

    @NonNull
    public final BottomLoadingView rootView;

    @NonNull
    public final BottomLoadingView loading;

    public BottomLoadingBinding(@NonNull BottomLoadingView rootView, @NonNull BottomLoadingView loading) {
        this.rootView = rootView;
        this.loading = loading;
    }

    @NonNull
    @Override
    public BottomLoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false with the parent lets the inflater take layout params from parent without
        // attaching the view. Attaching happens only in the explicit step below, so it is done at
        // most once.
        View root = inflater.inflate(R.layout.E7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomLoadingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The one cast result fills both fields. A root of any other type fails the cast with
        // ClassCastException.
        return new BottomLoadingBinding((BottomLoadingView) rootView, (BottomLoadingView) rootView);
    }
}
