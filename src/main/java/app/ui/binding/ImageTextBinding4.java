/*
 * Binds a layout with a LinearLayout root holding an image, a Space and a text. bind looks up the
 * three children by ID in that order and throws a NullPointerException naming the first one
 * absent. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ImageTextBinding4 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iconImage;
    /**
     * The Space is bound like any other view, so removing it from the layout makes bind fail even
     * though it draws nothing.
     */
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView label;

    public ImageTextBinding4(@NonNull LinearLayout root,
            @NonNull ImageView iconImage,
            @NonNull Space spacer,
            @NonNull TextView label) {
        this.root = root;
        this.iconImage = iconImage;
        this.spacer = spacer;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the LinearLayout root is returned; parent only shapes its layout
        // params.
        View root = inflater.inflate(R.layout.W6, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding4 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // e.g. with the image and the label both absent, the image's ID is reported, since the
            // lookups stop at the first null.
            id = R.id.Us;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.AH;
            Space spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.yL;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The cast follows the lookups; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ImageTextBinding4((LinearLayout) rootView, iconImage, spacer, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
