/*
 * Wraps layout x5, whose root is itself an ImageView, so bind has no children to look up and only
 * checks the root for null and casts it. inflate creates the view and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * ImageBinding —— R.layout.x5 的 ViewBinding 包装。
 *
 * <p>layout：根节点直接就是 ImageView。</p>
 */
public final class ImageBinding implements ViewBinding {

    /** binding 根节点，类型 {@code ImageView}。 */
    @NonNull
    public final ImageView rootView;

    public ImageBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater layoutInflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // The parent supplies layout parameters only. addView attaches when attachToParent is
        // true.
        View root = layoutInflater.inflate(R.layout.x5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBinding bind(@NonNull View rootView) {
        // A null would pass the cast and give a holder with a null root. The explicit throw, with
        // the message rootView, prevents that.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root of the given view is not an ImageView.
        return new ImageBinding((ImageView) rootView);
    }
}
