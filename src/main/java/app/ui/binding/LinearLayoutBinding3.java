/*
 * Wraps a layout whose root is a LinearLayout, with no child views bound. Both inflate overloads
 * end in bind, which rejects null with a NullPointerException named for rootView and then casts
 * the root. After that, the binding only returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class LinearLayoutBinding3 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public LinearLayoutBinding3(
            @NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearLayoutBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's own layout attributes have no container to turn them
        // into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding3 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is done by hand below.
        View view = inflater.inflate(R.layout.M4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LinearLayoutBinding3 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearLayoutBinding3((LinearLayout) rootView);
    }
}
