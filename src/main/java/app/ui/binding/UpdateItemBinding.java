/*
 * Binds an item layout: a ConstraintLayout root with two plain views, a RatioColorFilterImageView,
 * two text views, an AppUpdateBtn and a RatioImageView. Either inflate method inflates the layout,
 * attaches it if asked and passes it to bind. bind resolves the seven children in a fixed order
 * and returns a binding only if all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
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
import cn.jaldenex.widget.game.down.AppUpdateBtn;

import com.garnorio.views.icon.RatioColorFilterImageView;
import com.garnorio.views.icon.RatioImageView;

public final class UpdateItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View spacerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RatioColorFilterImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppUpdateBtn updateButton;

    @NonNull
    public final RatioImageView coverImage;

    /**
     * Parameter order mirrors the lookup order in bind. The two View parameters and the two
     * TextView parameters can be swapped by mistake without a compile error.
     */
    public UpdateItemBinding(@NonNull ConstraintLayout rootView, @NonNull View spacerView,
            @NonNull View dividerView, @NonNull RatioColorFilterImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull AppUpdateBtn updateButton, @NonNull RatioImageView coverImage) {
        this.rootView = rootView;
        this.spacerView = spacerView;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.updateButton = updateButton;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.n0, parent, false);
        // Attaching happens before bind, so if a child id is missing, the view is already in
        // parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in the order d5, e5, f5, g5, h5, i5, k5. The first null breaks out with id
        // still holding that value, so a layout lacking both e5 and k5 reports e5.
        missingId:
        {
            id = R.id.d5;
            View spacerView = rootView.findViewById(id);
            if (spacerView == null) {
                break missingId;
            }

            id = R.id.e5;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.f5;
            // The generic findViewById casts on assignment, so a view with this id that is not a
            // RatioColorFilterImageView throws ClassCastException instead of the missing-id error.
            RatioColorFilterImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.g5;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.h5;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.i5;
            AppUpdateBtn updateButton = rootView.findViewById(id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.k5;
            RatioImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            return new UpdateItemBinding((ConstraintLayout) rootView, spacerView, dividerView, iconImage, titleText, subtitleText, updateButton, coverImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
