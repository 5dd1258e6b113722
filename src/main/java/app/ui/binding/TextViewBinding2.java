/*
 * Wraps a layout whose entire tree is a single TextView, so the root is also the only bound view.
 * bind throws a NullPointerException named for rootView on null and otherwise casts the root; a
 * root of another type fails with ClassCastException.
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

public final class TextViewBinding2 implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public TextViewBinding2(
            @NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextViewBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout parameters; attaching by hand keeps the returned view as
        // the TextView root.
        View view = inflater.inflate(R.layout.m4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TextViewBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextViewBinding2((TextView) rootView);
    }
}
