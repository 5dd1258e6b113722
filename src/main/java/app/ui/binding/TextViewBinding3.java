/*
 * Wraps the layout R.layout.n6, a lone TextView root, in a binding whose only field is that root.
 * inflate passes the inflated view to bind, which throws on null and casts it to TextView.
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
 * View binding for R.layout.n6.
 */
public final class TextViewBinding3 implements ViewBinding {

    @NonNull
    public final TextView root;

    public TextViewBinding3(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextViewBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextViewBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater uses parent only for layout params. The optional
        // addView then attaches the root exactly once.
        View root = inflater.inflate(R.layout.n6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextViewBinding3 bind(@NonNull View rootView) {
        // bind can also be called directly on an existing view, and a null root is rejected here
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextViewBinding3((TextView) rootView);
    }
}
