/*
 * Holds the custom constraint layout that forms the whole root of one layout, with no child views
 * bound. inflate hands the inflated root to bind. bind throws a NullPointerException named for
 * rootView on null and otherwise casts the root. Past the null check, the only failure is a
 * ClassCastException when the root is of another type.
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

public final class CustomConstraintBinding2 implements ViewBinding {

    @NonNull
    public final CustomConstraintLayout rootView;

    public CustomConstraintBinding2(
            @NonNull CustomConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomConstraintBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomConstraintBinding2 inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done by hand so that bind still
        // receives the root.
        View view = inflater.inflate(R.layout.m2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CustomConstraintBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CustomConstraintBinding2((CustomConstraintLayout) rootView);
    }
}
