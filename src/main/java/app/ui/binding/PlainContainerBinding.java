/*
 * Binds a layout whose only exposed view is its CustomConstraintLayout root, stored in both
 * rootView and layout. The inflate overloads inflate R.layout.z2 and delegate to bind. bind
 * rejects a null view and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class PlainContainerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final CustomConstraintLayout rootView;

    /**
     * The same object as rootView; nothing below the root is searched.
     */
    @androidx.annotation.NonNull
    public final CustomConstraintLayout layout;

    public PlainContainerBinding(@androidx.annotation.NonNull CustomConstraintLayout rootView,
            @androidx.annotation.NonNull CustomConstraintLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @androidx.annotation.NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PlainContainerBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PlainContainerBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params. It must be non-null when attachToParent is true,
        // because the add is manual.
        View root = inflater.inflate(R.layout.z2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PlainContainerBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException here if the root is another type.
        CustomConstraintLayout layout = (CustomConstraintLayout) rootView;

        return new PlainContainerBinding((CustomConstraintLayout) rootView, layout);
    }
}
