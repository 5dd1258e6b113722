/*
 * Wraps the root of layout R.layout.j4 as a LinearLayout, with no child lookups. inflate builds
 * the tree and bind only checks and casts the root.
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

public final class LinearRootBinding5 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearRootBinding5(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRootBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearRootBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView below.
        View root = inflater.inflate(R.layout.j4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRootBinding5 bind(@NonNull View rootView) {
        // Without this check, the cast below would let a null root through into the field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout.
        return new LinearRootBinding5((LinearLayout) rootView);
    }
}
