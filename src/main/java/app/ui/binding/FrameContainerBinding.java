/*
 * Binds layout R.layout.J2: a ConstraintLayout root holding one required FrameLayout with ID Et.
 * inflate builds the tree and bind looks up that child. bind throws with the resource name if the
 * child is absent, else wraps root and child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    public FrameContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // below.
        View root = inflater.inflate(R.layout.J2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        // With only one required child there is nothing to break out of, so the missing case is
        // handled inline.
        FrameLayout container = (FrameLayout) rootView.findViewById(R.id.Et);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Et);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the child check. A root that is not a ConstraintLayout therefore
        // fails with ClassCastException only when Et exists.
        return new FrameContainerBinding((ConstraintLayout) rootView, container);
    }
}
