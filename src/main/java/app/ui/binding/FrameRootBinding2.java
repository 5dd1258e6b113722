/*
 * Wraps layout R.layout.J4, whose root FrameLayout serves both as rootView and as container. bind
 * needs no child lookups, only a non-null root of that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class FrameRootBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Always the same instance as rootView, because bind passes the root twice.
     */
    @NonNull
    public final FrameLayout container;

    public FrameRootBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameRootBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameRootBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.J4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRootBinding2 bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a FrameLayout.
        FrameLayout container = (FrameLayout) rootView;

        return new FrameRootBinding2(container, container);
    }
}
