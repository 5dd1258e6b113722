/*
 * Wraps a layout that is nothing but a TextView, so the root is the only view exposed. inflate
 * passes the inflated view to bind, which casts it without any child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * 单独的text
 */
public final class SingleTextBinding5 implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public SingleTextBinding5(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the parent only provides layout parameters until the addView
        // below.
        View root = inflater.inflate(R.layout.s5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding5 bind(@NonNull View root) {
        // Without this check a null root would pass the cast and be stored, since casting null
        // does not throw.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleTextBinding5(
                 (TextView) root);
    }
}
