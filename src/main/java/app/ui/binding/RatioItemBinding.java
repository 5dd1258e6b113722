/*
 * Binds an item layout with a CustomConstraintLayout root and five children: four TextViews and a
 * RatioColorFilterImageView icon. Both inflate overloads run bind, which resolves the children in
 * the order fo, go, ho, io, jo and gives up at the first one that is absent. Callers therefore get
 * either every field filled or an exception.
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

import com.garnorio.views.icon.RatioColorFilterImageView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class RatioItemBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final RatioColorFilterImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView badge;

    @NonNull
    public final TextView title;

    public RatioItemBinding(@NonNull CustomConstraintLayout rootView, @NonNull TextView label,
            @NonNull RatioColorFilterImageView icon, @NonNull TextView subtitle,
            @NonNull TextView badge, @NonNull TextView title) {
        this.rootView = rootView;
        this.label = label;
        this.icon = icon;
        this.subtitle = subtitle;
        this.badge = badge;
        this.title = title;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with the parent used only for layout parameters; the
        // conditional addView attaches it.
        View root = inflater.inflate(R.layout.s6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatioItemBinding bind(@NonNull View rootView) {
        int id;
        // One labeled block with five break points replaces five separate throws; id is
        // overwritten before each lookup, so after a break it holds exactly the failing ID, for
        // example io when fo, go and ho were found but the badge was not.
        missingId: {
            id = R.id.fo;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.go;
            RatioColorFilterImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ho;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.io;
            TextView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.jo;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // subtitle, badge and title are all TextViews, so the compiler cannot catch them being
            // passed in the wrong order; they stay matched to the constructor parameters only by
            // position.
            return new RatioItemBinding((CustomConstraintLayout) rootView, label, icon, subtitle,
                    badge, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
