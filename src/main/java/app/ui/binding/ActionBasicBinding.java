/*
 * Wraps a layout whose root is an ActionBasicLayout and which has no child views to look up.
 * inflate builds the layout and optionally adds it to a parent, then passes the root to bind,
 * which checks it, casts it and stores it as the holder's only view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

public final class ActionBasicBinding implements ViewBinding {
    @NonNull
    public final ActionBasicLayout rootView;

    public ActionBasicBinding(@NonNull ActionBasicLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ActionBasicLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBasicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout params without attaching it, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.interface__2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBasicBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so a null root is rejected here; a root of
        // another type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActionBasicBinding((ActionBasicLayout) rootView);
    }
}
