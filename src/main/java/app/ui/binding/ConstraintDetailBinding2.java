/*
 * Binds the thirteen views of layout R.layout.K1: a ConstraintLayout root, two plain views, a
 * RatioImageView, seven TextViews and two LinearLayouts. inflate builds the tree and hands it to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind checks twelve
 * child IDs in a fixed order and throws for the first one that is missing, so every field of a
 * returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioImageView;

/**
 * Instances hold the results of lookups made once in bind. They keep no other state and never
 * query the tree again.
 */
public final class ConstraintDetailBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final RatioImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Parameter order matches the order of lookups in bind, and the positional call at the end of
     * bind relies on it. Reordering parameters here requires updating that call.
     */
    public ConstraintDetailBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull View firstView,
            @NonNull View secondView,
            @NonNull RatioImageView imageView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull TextView priceText,
            @NonNull TextView dateText,
            @NonNull TextView timeText,
            @NonNull TextView countText,
            @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout) {
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.countText = countText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, a non-null parent still provides layout parameters for the
        // root, while attaching is left to the explicit addView below. addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.K1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintDetailBinding2 bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID it is about to search for in id. Breaking out therefore leaves
        // id on the first child for which findViewById returned null, and later IDs are not
        // checked.
        missingId: {
            // findViewById searches the root and its descendants, so the child may sit at any
            // depth under the root.
            id = R.id.b5;
            View firstView = rootView.findViewById(R.id.b5);
            if (firstView == null) {
                break missingId;
            }
            id = R.id.v5;
            View secondView = rootView.findViewById(R.id.v5);
            if (secondView == null) {
                break missingId;
            }
            id = R.id.w5;
            RatioImageView imageView = rootView.findViewById(R.id.w5);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.D5;
            TextView titleText = rootView.findViewById(R.id.D5);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.S5;
            TextView subtitleText = rootView.findViewById(R.id.S5);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.d9;
            TextView descriptionText = rootView.findViewById(R.id.d9);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.e9;
            TextView priceText = rootView.findViewById(R.id.e9);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.k9;
            TextView dateText = rootView.findViewById(R.id.k9);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.l9;
            TextView timeText = rootView.findViewById(R.id.l9);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.s9;
            TextView countText = rootView.findViewById(R.id.s9);
            if (countText == null) {
                break missingId;
            }
            id = R.id.nv;
            LinearLayout leftLayout = rootView.findViewById(R.id.nv);
            if (leftLayout == null) {
                break missingId;
            }
            id = R.id.Ev;
            LinearLayout rightLayout = rootView.findViewById(R.id.Ev);
            if (rightLayout == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after all twelve children are found. A
            // root of another type then throws ClassCastException.
            return new ConstraintDetailBinding2((ConstraintLayout) rootView, firstView, secondView,
                    imageView, titleText, subtitleText, descriptionText, priceText, dateText,
                    timeText, countText, leftLayout, rightLayout);
        }
        // Example: if R.id.e9 is absent, the six earlier lookups succeed and id holds R.id.e9. The
        // message then ends with that ID's full resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
