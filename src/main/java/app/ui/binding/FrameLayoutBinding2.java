/*
 * Wraps a layout from R.layout.p4 whose root is a FrameLayout, with no child views bound. bind
 * checks the root for null and casts it. The same FrameLayout is then stored as both rootView and
 * content.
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

public final class FrameLayoutBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout content;

    public FrameLayoutBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.p4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLayoutBinding2 bind(@NonNull View rootView) {
        // Neither cast in bind rejects null, so this guard is the only place that does.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout rootView2 = (FrameLayout) rootView;

        // Both arguments are the same object, so code using content and code using getRoot act on
        // one view.
        return new FrameLayoutBinding2((FrameLayout) rootView, rootView2);
    }
}
