/*
 * Binds layout R.layout.A7, whose root is a ConstraintLayout exposed both as rootView and as
 * container. Inflation passes the root to bind, which requires an image and two texts, checked in
 * that order. It throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ConstraintImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, since bind passes the root cast for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameters are root, image, container, title, subtitle, which does not match the field
     * order. Title and subtitle share a type, so a swap would compile.
     */
    public ConstraintImageTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ConstraintLayout container,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.A7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintImageTextBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out as soon as a required child view is missing.
        missingId: {
            id = R.id.Vr;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The cast runs only after Vr is found, so a root of the wrong type is reported only
            // once the image exists.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.iM;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.jM;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ConstraintImageTextBinding(container, imageView, container,
                    titleText, subtitleText);
        }
        // Reached only through a break. For example, if Vr and iM resolve but jM does not, id is
        // R.id.jM and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
