/*
 * Wraps a layout whose root is a ConstraintLayout with no children to look up. inflate builds the
 * layout, optionally adds it to a parent, and bind checks and casts the root before storing it as
 * the holder's only view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class RootOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RootOnlyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false applies its layout params without attaching; a
        // true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.B5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so null is rejected here; a root that is not
        // a ConstraintLayout fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootOnlyBinding((ConstraintLayout) rootView);
    }
}
