/*
 * Wraps a layout whose root is a single TextView, with no children looked up. bind casts the given
 * view and stores that one TextView in both fields.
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
 * ViewBinding implementation for R.layout.V3
 */
public final class SingleTextBinding4 implements ViewBinding {
    @NonNull
    public final TextView root;
    /**
     * Refers to the same TextView object as root, because bind passes it twice.
     */
    @NonNull
    public final TextView secondaryText;

    public SingleTextBinding4(@NonNull TextView root, @NonNull TextView secondaryText) {
        this.root = root;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.V3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding4 bind(@NonNull View rootView) {
        // A null rootView is rejected with a NullPointerException named after the parameter,
        // before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ID lookup is done; rootView must itself be a TextView, otherwise this cast throws
        // ClassCastException.
        TextView textView = (TextView) rootView;
        return new SingleTextBinding4(textView, textView);
    }
}
