/*
 * Binds a ConstraintLayout-rooted layout to a title TextView and two children that are typed only
 * as plain View. inflate builds the tree and hands it to bind. bind resolves the three IDs in a
 * fixed order and stops at the first one not found, reporting it by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class DialogHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View divider;

    @NonNull
    public final View footerView;

    public DialogHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull TextView titleView,
            @NonNull View divider,
            @NonNull View footerView) {
        this.root = root;
        this.titleView = titleView;
        this.divider = divider;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached and attached by hand below, so the returned binding's root
        // is the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.A1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHeaderBinding bind(@NonNull View rootView) {
        // Inside the labeled block, each failed lookup jumps past the constructor. id then names
        // the lookup that failed; for example, it is R.id.t9 when only the title exists.
        int id;
        missingId: {
            id = R.id.Z5;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.t9;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.aN;
            View footerView = rootView.findViewById(id);
            if (footerView == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails here with ClassCastException, after all
            // three lookups have succeeded.
            return new DialogHeaderBinding((ConstraintLayout)rootView, titleView, divider,
                    footerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
