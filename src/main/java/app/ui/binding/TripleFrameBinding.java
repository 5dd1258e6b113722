/*
 * Binds a layout whose FrameLayout root contains one further FrameLayout, which is found by id.
 * bind checks that single lookup directly, without a labeled block, and throws a
 * NullPointerException naming the resource if it is missing. The top frame field receives the root
 * itself, so autoSelectCategoryTripleTopFrameLayout and rootView are the same object.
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

public final class TripleFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout autoSelectCategoryTripleBottomFrameLayout;

    /**
     * Always the same instance as rootView.
     */
    @NonNull
    public final FrameLayout autoSelectCategoryTripleTopFrameLayout;

    public TripleFrameBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout autoSelectCategoryTripleBottomFrameLayout,
            @NonNull FrameLayout autoSelectCategoryTripleTopFrameLayout) {
        this.rootView = rootView;
        this.autoSelectCategoryTripleBottomFrameLayout = autoSelectCategoryTripleBottomFrameLayout;
        this.autoSelectCategoryTripleTopFrameLayout = autoSelectCategoryTripleTopFrameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripleFrameBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; attaching is done separately so that bind
        // gets the inflated root.
        View view = inflater.inflate(R.layout.M3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TripleFrameBinding bind(@NonNull View rootView) {
        // With only one lookup, id is set once and the error is raised in place.
        int id = R.id.Mc;
        FrameLayout autoSelectCategoryTripleBottomFrameLayout = rootView.findViewById(R.id.Mc);
        if (autoSelectCategoryTripleBottomFrameLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is passed twice, once as rootView and once as the top frame.
        return new TripleFrameBinding((FrameLayout) rootView, autoSelectCategoryTripleBottomFrameLayout,
                (FrameLayout) rootView);
    }
}
