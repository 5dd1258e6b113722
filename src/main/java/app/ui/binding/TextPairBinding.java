/*
 * Binds a layout whose only view is a TextView, exposing it as both root and textView. bind does
 * no child lookup: it rejects null and casts the given view.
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

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView textView;

    public TextPairBinding(@NonNull TextView root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.e4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // This check keeps a null argument from producing a holder with null in both NonNull
        // fields, because casting null would otherwise succeed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // root and textView are the same object, so text set through either appears once. Any
        // non-TextView root throws ClassCastException.
        TextView textView = (TextView) rootView;
        return new TextPairBinding(textView, textView);
    }
}
