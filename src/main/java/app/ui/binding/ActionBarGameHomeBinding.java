/*
 * Wraps an inflated action-bar layout whose root is itself the custom layout class, so callers get
 * a typed handle without looking up any children. Both inflate overloads end in bind, which throws
 * a NullPointerException named for rootView when given null and otherwise casts the root. A layout
 * whose root is another type fails with a ClassCastException in that cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.toolbar.ActionBarGameHomeLayout;

public final class ActionBarGameHomeBinding implements ViewBinding {

    @NonNull
    public final ActionBarGameHomeLayout rootView;

    public ActionBarGameHomeBinding(
            @NonNull ActionBarGameHomeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ActionBarGameHomeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarGameHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarGameHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching by hand below keeps the returned view as the inflated root rather than the
        // parent.
        View view = inflater.inflate(R.layout.strictfp__2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActionBarGameHomeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActionBarGameHomeBinding((ActionBarGameHomeLayout) rootView);
    }
}
