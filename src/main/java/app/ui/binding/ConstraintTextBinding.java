/*
 * Binds the layout R.layout.n2, rooted at a CustomConstraintLayout, to a plain View and two
 * TextViews. inflate creates the tree and passes it to bind, which looks up the three children in
 * order. bind builds the binding only when all three are present; otherwise it throws, naming the
 * first missing ID.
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

/**
 * View binding for R.layout.n2.
 */
public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final CustomConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    public ConstraintTextBinding(@NonNull CustomConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = rootView;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public CustomConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching is left to the addView call, so
        // the view is never added twice.
        View root = inflater.inflate(R.layout.n2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintTextBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id = R.id.Xb;
        // Lookups are nested so each runs only after the previous one succeeds. Because id is set
        // before each lookup, if Xb is found but Yb is not, the error names Yb.
        View divider = rootView.findViewById(R.id.Xb);
        if (divider != null) {
            id = R.id.Yb;
            TextView title = rootView.findViewById(R.id.Yb);
            if (title != null) {
                id = R.id.Zb;
                TextView subtitle = rootView.findViewById(R.id.Zb);
                if (subtitle != null) {
                    // The root must be a CustomConstraintLayout or the cast throws
                    // ClassCastException.
                    return new ConstraintTextBinding((CustomConstraintLayout) rootView, divider, title,
                            subtitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
