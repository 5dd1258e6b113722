/*
 * Wraps layout O7, whose root is a single FrameLayout with no child lookups, and stores that root
 * in both fields. inflate creates the view, and bind does only a null check and a cast.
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

/**
 * FrameBinding —— R.layout.O7 的 ViewBinding 包装。
 *
 * <p>layout：根节点即单个 FrameLayout，两个字段指向同一对象。</p>
 */
public final class FrameBinding implements ViewBinding {

    /** 布局根节点，类型 {@code FrameLayout}。 */
    @NonNull
    public final FrameLayout rootView;

    /** 与根为同一 FrameLayout。 */
    @NonNull
    public final FrameLayout frameLayout;

    public FrameBinding(@NonNull FrameLayout rootView,
                        @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater layoutInflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching is a separate addView step.
        View root = layoutInflater.inflate(R.layout.O7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // A null root would pass the cast without error and yield a holder with null fields. This
        // explicit throw, with the message rootView, stops that.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout root = (FrameLayout) rootView;
        // The same FrameLayout instance fills rootView and frameLayout. A root of another type
        // fails the cast above with ClassCastException.
        return new FrameBinding(root, root);
    }
}
