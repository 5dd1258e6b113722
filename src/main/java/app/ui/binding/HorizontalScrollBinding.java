/*
 * Binds layout W2 in two steps. inflate creates the layout, then bind finds the
 * HorizontalScrollView ie under the root, checks that it is present and pairs it with the root
 * cast to LinearLayout. The holder's fields are final, and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * HorizontalScrollBinding —— R.layout.W2 的 ViewBinding 包装。
 *
 * <p>layout：根节点为 LinearLayout，内含一个 HorizontalScrollView（id = {@code ie}）。</p>
 */
public final class HorizontalScrollBinding implements ViewBinding {

    /** 布局根节点，类型 {@code LinearLayout}。 */
    @NonNull
    public final LinearLayout root;
    /** 子 view：HorizontalScrollView（id = {@code ie}）。 */
    @NonNull
    public final HorizontalScrollView scrollView;

    public HorizontalScrollBinding(@NonNull LinearLayout rootView,
                                   @NonNull HorizontalScrollView scrollView) {
        this.root = rootView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HorizontalScrollBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload: no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HorizontalScrollBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent, if given, only shapes the root's layout parameters. Attaching happens
        // through addView when requested.
        View root = layoutInflater.inflate(R.layout.W2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalScrollBinding bind(@NonNull View rootView) {
        // A view with id ie that is not a HorizontalScrollView fails this cast with
        // ClassCastException. An absent one yields null and reaches the check below.
        HorizontalScrollView scrollView = (HorizontalScrollView)
                rootView.findViewById(R.id.ie);
        if (scrollView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ie);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The root is cast only after the child is found, so a missing ie is reported even when
        // the root has the wrong type.
        return new HorizontalScrollBinding((LinearLayout) rootView, scrollView);
    }
}
