/*
 * Binds the layout R.layout.N2, rooted at a LinearLayout, to an ImageView and a TextView found by
 * ID. inflate builds the tree and passes it to bind. bind returns a binding only when both
 * children exist, and otherwise throws with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * View binding for R.layout.N2.
 */
public final class IconTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    public IconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView text) {
        this.root = rootView;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. The explicit addView
        // decides attachment and needs a non-null parent.
        View root = inflater.inflate(R.layout.N2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id = R.id.kd;
        // The text lookup runs only if the icon is found. If kd is present but ld is missing, id
        // has already moved to ld, so the error names ld.
        ImageView icon = rootView.findViewById(R.id.kd);
        if (icon != null) {
            id = R.id.ld;
            TextView text = rootView.findViewById(R.id.ld);
            if (text != null) {
                return new IconTextBinding((LinearLayout) rootView, icon, text);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
