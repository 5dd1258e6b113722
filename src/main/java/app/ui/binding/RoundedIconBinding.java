/*
 * Binds a layout with a LinearLayout root holding a RoundedCornersIconView and a text. bind finds
 * both by ID, icon first, and throws a NullPointerException naming the first missing ID. inflate
 * builds the tree and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RoundedCornersIconView;

public final class RoundedIconBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundedCornersIconView icon;
    @NonNull
    public final TextView label;

    public RoundedIconBinding(@NonNull LinearLayout root, @NonNull RoundedCornersIconView icon,
            @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoundedIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundedIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the LinearLayout root; a non-null parent only supplies its
        // layout params.
        View root = inflater.inflate(R.layout.n8, parent, false);
        // parent must be non-null when this is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundedIconBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.Mq;
            RoundedCornersIconView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // Reached only when the icon exists; if both views are absent, the icon's ID is the
            // one named.
            id = R.id.QK;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The cast follows the lookups; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new RoundedIconBinding((LinearLayout) rootView, icon, label);
        }
        // id is the ID of the view that was not found, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
