/*
 * Binds a layout whose root FrameLayout is also exposed as the layout field, with no child
 * lookups. The inflate overloads inflate R.layout.z4 and hand the root to bind. bind null-checks
 * the root, casts it for each field and constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class FrameRootBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    /**
     * Refers to the same object as rootView; bind fills both from the one root view.
     */
    @androidx.annotation.NonNull
    public final FrameLayout layout;

    public FrameRootBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FrameRootBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FrameRootBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only supplies layout params. It must be non-null if attachToParent
        // is true, because the add is done manually.
        View root = inflater.inflate(R.layout.z4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FrameRootBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here, before the binding is
        // built.
        FrameLayout layout = (FrameLayout) rootView;

        return new FrameRootBinding((FrameLayout) rootView, layout);
    }
}
