/*
 * Holds typed references to two TextViews inside a layout whose root is a CustomConstraintLayout.
 * Instances come either from inflate, which builds the layout and forwards its root to bind, or
 * from bind called directly on an existing root. bind looks both children up by ID in order and
 * never builds a partial binding.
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

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CustomTextPairBinding implements ViewBinding {

    @NonNull
    public final CustomConstraintLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public CustomTextPairBinding(@NonNull CustomConstraintLayout root,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTextPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent's type decide the root's layout
        // params without attaching it. Attaching, if asked for, is a separate addView that
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.g2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTextPairBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a null result can break to the shared error path
        // with the failing ID still in hand.
        int id;
        missingId: {
            id = R.id.Fb;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.Gb;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }
            return new CustomTextPairBinding((CustomConstraintLayout)rootView, titleView,
                    subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
