/*
 * Binds a row layout whose LinearLayout root holds an ImageView icon, a RatioColorFilterImageView
 * arrow and four text views. inflate produces the tree, and bind looks up the six children by id
 * in field order. bind tracks the current id so that a missing view produces a
 * NullPointerException naming its resource. The binding keeps only final references to the views
 * it found.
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

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class RatioIconBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView badgeText;

    /**
     * Typed as the custom image class, so the assignment in bind throws ClassCastException if this
     * id resolves to a plain ImageView.
     */
    @NonNull
    public final RatioColorFilterImageView arrowImage;

    @NonNull
    public final TextView itemSubText;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final TextView itemValueText;

    public RatioIconBarBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView badgeText,
            @NonNull RatioColorFilterImageView arrowImage,
            @NonNull TextView itemSubText,
            @NonNull ImageView itemIcon,
            @NonNull TextView itemText,
            @NonNull TextView itemValueText) {
        this.rootView = rootView;
        this.badgeText = badgeText;
        this.arrowImage = arrowImage;
        this.itemSubText = itemSubText;
        this.itemIcon = itemIcon;
        this.itemText = itemText;
        this.itemValueText = itemValueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatioIconBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatioIconBarBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout parameters only; attaching separately keeps the returned
        // view as the inflated root.
        View view = inflater.inflate(R.layout.f1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RatioIconBarBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks here with id still set to the failed lookup. For example, if
        // badgeText and arrowImage are found but R.id.m8 is missing, the message reports R.id.m8
        // and the icon, text and value lookups never run.
        missingId: {
            id = R.id.k8;
            TextView badgeText = rootView.findViewById(R.id.k8);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.l8;
            RatioColorFilterImageView arrowImage = rootView.findViewById(R.id.l8);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.m8;
            TextView itemSubText = rootView.findViewById(R.id.m8);
            if (itemSubText == null) {
                break missingId;
            }

            id = R.id.n8;
            ImageView itemIcon = rootView.findViewById(R.id.n8);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.o8;
            TextView itemText = rootView.findViewById(R.id.o8);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.p8;
            TextView itemValueText = rootView.findViewById(R.id.p8);
            if (itemValueText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root must be a LinearLayout for the
            // cast to pass.
            return new RatioIconBarBinding((LinearLayout) rootView, badgeText, arrowImage,
                    itemSubText, itemIcon, itemText, itemValueText);
        }
        // Turns the failed numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
