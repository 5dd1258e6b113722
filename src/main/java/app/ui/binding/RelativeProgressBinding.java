/*
 * Binds layout R.layout.N9, a RelativeLayout root holding an image, a title, a progress bar, a
 * subtitle and an action text. The inflate overloads build the tree and pass its root to bind.
 * bind resolves qy through uy in that order and either builds the binding or throws for the first
 * absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class RelativeProgressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    /**
     * The parameters follow lookup order, not field order. Three are TextViews, so a swapped
     * argument would compile.
     */
    public RelativeProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull ProgressBar progressBar,
            @NonNull TextView subtitleText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent even though it is not attached here. The manual
        // addView requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.N9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeProgressBinding bind(@NonNull View rootView) {
        // After a break, still names the ID whose lookup returned null.
        int id;
        // Breaks out as soon as a required child view is missing.
        missingId: {
            id = R.id.qy;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ry;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sy;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ty;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.uy;
            TextView actionText = (TextView) rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            // Casting the root last means a root that is not a RelativeLayout fails only after all
            // five children are found.
            return new RelativeProgressBinding((RelativeLayout) rootView, imageView, titleText,
                    progressBar, subtitleText, actionText);
        }
        // Reached only through a break. For example, if qy and ry resolve but sy does not, the
        // message names R.id.sy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
