/*
 * Wraps the root of layout R.layout.A8 as a HeaderLayout, with no child lookups. inflate builds
 * the tree and bind only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.header.HeaderLayout;

public final class HeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final HeaderLayout rootView;

    public HeaderLayoutBinding(@NonNull HeaderLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HeaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // below.
        View root = inflater.inflate(R.layout.A8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLayoutBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check makes a null root fail here instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a HeaderLayout.
        return new HeaderLayoutBinding((HeaderLayout) rootView);
    }
}
