/*
 * Wraps the root of layout R.layout.b8 as a plain View, with no cast and no child lookups. inflate
 * builds the tree and bind only rejects a null root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ViewRootBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;

    public ViewRootBinding2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRootBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRootBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView below.
        View root = inflater.inflate(R.layout.b8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRootBinding2 bind(@NonNull View rootView) {
        // Because no cast follows, this is the only check. Any non-null view is accepted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewRootBinding2(rootView);
    }
}
