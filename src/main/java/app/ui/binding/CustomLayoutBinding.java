/*
 * Wraps the layout R.layout.e8, whose only bound view is its CustomConstraintLayout root, in a
 * binding. inflate creates the view, optionally attaches it to parent and passes it to bind, which
 * checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * View binding for R.layout.e8.
 */
public final class CustomLayoutBinding implements ViewBinding {

    @NonNull
    public final CustomConstraintLayout root;

    public CustomLayoutBinding(@NonNull CustomConstraintLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public CustomConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.e8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLayoutBinding bind(@NonNull View rootView) {
        // A null root is rejected here, before the cast, with a NullPointerException whose message
        // is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups are needed since the layout exposes only its root. A root of another
        // type throws ClassCastException.
        return new CustomLayoutBinding((CustomConstraintLayout) rootView);
    }
}
