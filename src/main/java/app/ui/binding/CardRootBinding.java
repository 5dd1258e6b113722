/*
 * Wraps one CustomCardConstraintLayout that is both the layout root and the only view held. Both
 * inflate overloads inflate R.layout.Z3 and pass the result to bind. Callers that already have the
 * view can call bind directly; bind null-checks it, casts it and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomCardConstraintLayout;

public final class CardRootBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final CustomCardConstraintLayout rootView;

    public CardRootBinding(@androidx.annotation.NonNull CustomCardConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public CustomCardConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CardRootBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CardRootBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. The view
        // is attached by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.Z3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CardRootBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is another view type.
        return new CardRootBinding((CustomCardConstraintLayout) rootView);
    }
}
