/*
 * Wraps the R.layout.U1 view tree, whose root is a ConstraintLayout, with no child view fields.
 * Both inflate overloads inflate the layout and pass the root to bind, which only checks it for
 * null and casts it.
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

/**
 * ViewBinding for R.layout.U1.
 * Root view: androidx.constraintlayout.widget.ConstraintLayout.
 */
public final class ConstraintRootBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding3(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintRootBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintRootBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.U1, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    public static ConstraintRootBinding3 bind(@NonNull View rootView) {
        // A null root fails here with a message naming the parameter, before the cast; a non-null
        // root of another class throws ClassCastException on the next line.
        if (rootView == null) throw new NullPointerException("rootView");
        return new ConstraintRootBinding3((ConstraintLayout) rootView);
    }
}
