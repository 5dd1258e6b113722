/*
 * Holds typed references to every view of one inflated panel layout, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and pass
 * it to bind. bind finds each child by ID in field order and passes all of them to the
 * constructor. An instance returned by bind has every field set, because bind throws a
 * NullPointerException naming the first ID it cannot find. The fields are final and assigned once,
 * and the binding keeps no other state.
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

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ConstraintPanelBinding2 implements ViewBinding {

    /**
     * The outermost view of the layout; bind fills it by casting the view it receives, not by an
     * ID lookup.
     */
    @NonNull
    public final CustomConstraintLayout root;

    /**
     * There are four icon views, four item containers and four count texts, each matched to its
     * own ID in bind, but only three label texts, so code that indexes items must not assume a
     * fourth label.
     */
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final ConstraintLayout item1;
    @NonNull
    public final ConstraintLayout item2;
    @NonNull
    public final ConstraintLayout item3;
    @NonNull
    public final ConstraintLayout item4;
    @NonNull
    public final TextView itemCount1;
    @NonNull
    public final TextView itemCount2;
    @NonNull
    public final TextView itemCount3;
    @NonNull
    public final TextView itemCount4;
    @NonNull
    public final TextView itemLabel1;
    @NonNull
    public final TextView itemLabel2;
    @NonNull
    public final TextView itemLabel3;
    /**
     * Typed only as View, so callers must cast before using anything narrower.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;

    public ConstraintPanelBinding2(@NonNull CustomConstraintLayout root, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
            @NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2,
            @NonNull ConstraintLayout item3, @NonNull ConstraintLayout item4,
            @NonNull TextView itemCount1, @NonNull TextView itemCount2,
            @NonNull TextView itemCount3, @NonNull TextView itemCount4,
            @NonNull TextView itemLabel1, @NonNull TextView itemLabel2,
            @NonNull TextView itemLabel3, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View line4) {
        this.root = root;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.itemCount1 = itemCount1;
        this.itemCount2 = itemCount2;
        this.itemCount3 = itemCount3;
        this.itemCount4 = itemCount4;
        this.itemLabel1 = itemLabel1;
        this.itemLabel2 = itemLabel2;
        this.itemLabel3 = itemLabel3;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater cannot build layout params for the root, so the root's layout_
     * attributes in the XML are ignored.
     */
    @NonNull
    public static ConstraintPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    @NonNull
    public static ConstraintPanelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root itself, not the
        // parent; a non-null parent still gives the root matching layout params.
        View root = inflater.inflate(R.layout.p1, parent, false);
        // Attaching is done here instead, so bind gets the same root view either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null; e.g. if the icon3 and item2 views are
     * both absent, only the icon3 ID is reported.
     */
    @NonNull
    public static ConstraintPanelBinding2 bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so after a break it names exactly the view that was
        // missing.
        int id;
        // Each break leaves this labeled block, skips the constructor call and falls through to
        // the error path.
        missingId:
        {
            id = R.id.M7;
            ImageView icon1 = rootView.findViewById(id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.N7;
            ImageView icon2 = rootView.findViewById(id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.O7;
            ImageView icon3 = rootView.findViewById(id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.P7;
            ImageView icon4 = rootView.findViewById(id);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.Q7;
            ConstraintLayout item1 = rootView.findViewById(id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.R7;
            ConstraintLayout item2 = rootView.findViewById(id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.S7;
            ConstraintLayout item3 = rootView.findViewById(id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.T7;
            ConstraintLayout item4 = rootView.findViewById(id);
            if (item4 == null) {
                break missingId;
            }

            id = R.id.U7;
            TextView itemCount1 = rootView.findViewById(id);
            if (itemCount1 == null) {
                break missingId;
            }

            id = R.id.V7;
            TextView itemCount2 = rootView.findViewById(id);
            if (itemCount2 == null) {
                break missingId;
            }

            id = R.id.W7;
            TextView itemCount3 = rootView.findViewById(id);
            if (itemCount3 == null) {
                break missingId;
            }

            id = R.id.X7;
            TextView itemCount4 = rootView.findViewById(id);
            if (itemCount4 == null) {
                break missingId;
            }

            id = R.id.Y7;
            TextView itemLabel1 = rootView.findViewById(id);
            if (itemLabel1 == null) {
                break missingId;
            }

            id = R.id.Z7;
            TextView itemLabel2 = rootView.findViewById(id);
            if (itemLabel2 == null) {
                break missingId;
            }

            id = R.id.a8;
            TextView itemLabel3 = rootView.findViewById(id);
            if (itemLabel3 == null) {
                break missingId;
            }

            id = R.id.b8;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.c8;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.d8;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.e8;
            View line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            // The root cast happens only after every lookup succeeds; a root of another type
            // throws ClassCastException here rather than the missing-ID error.
            return new ConstraintPanelBinding2((CustomConstraintLayout) rootView, icon1, icon2,
                    icon3, icon4, item1, item2, item3, item4, itemCount1, itemCount2, itemCount3,
                    itemCount4, itemLabel1, itemLabel2, itemLabel3, line1, line2, line3, line4);
        }
        // Turns the numeric ID into its resource name, so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
