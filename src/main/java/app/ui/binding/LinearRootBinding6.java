/*
 * Binds a layout that exposes only its linear root, with no child lookups.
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

/**
 * 使用根为线性布局的简单视图绑定。
 */
public final class LinearRootBinding6 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public LinearRootBinding6(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public static LinearRootBinding6 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no container-derived layout params are applied.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LinearRootBinding6 inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        View contentView = inflater.inflate(R.layout.k3, parent, false);
        if (attachParent) {
            // A true attachParent requires a non-null parent.
            parent.addView(contentView);
        }
        return bind(contentView);
    }

    @NonNull
    public static LinearRootBinding6 bind(@NonNull View rootView) {
        // Without this check, a null view would pass the cast below and produce a binding whose
        // root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a LinearLayout throws ClassCastException here.
        return new LinearRootBinding6((LinearLayout) rootView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
