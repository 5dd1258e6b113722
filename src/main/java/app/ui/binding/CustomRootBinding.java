/*
 * Wraps the root of layout R.layout.j3 as a CustomConstraintLayout with no child lookups. inflate
 * builds the tree and bind only checks and casts the root.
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

public final class CustomRootBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    public CustomRootBinding(@NonNull CustomConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.j3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomRootBinding bind(@NonNull View rootView) {
        // A cast of null would succeed and store null. This check makes a null root fail at once
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        return new CustomRootBinding((CustomConstraintLayout) rootView);
    }
}
