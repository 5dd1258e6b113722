/*
 * Wraps a layout with a ConstraintLayout root and nine required children: four TextViews, a
 * CheckBox, two ImageViews and two LinearLayouts. The inflate overloads load the layout resource
 * and delegate to bind. A view inflated elsewhere can also go to bind directly. bind finds the
 * children by ID in a fixed nested order and returns a holder with every reference. If any child
 * is missing, it throws an exception naming the first one that could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class SelectableRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * The parameters follow the lookup order in bind, not the field declaration order. titleText
     * comes first and rightPanel last, with checkBox second, so a direct caller must match this
     * signature exactly.
     */
    public SelectableRowBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull CheckBox checkBox, @NonNull TextView subtitleText, @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull TextView valueText, @NonNull TextView labelText, @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel) {
        this.root = root;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.subtitleText = subtitleText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.valueText = valueText;
        this.labelText = labelText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectableRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // addView runs only when attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.y1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectableRowBinding bind(@NonNull View rootView) {
        int id;
        {
            // The nine lookups are nested so each runs only after all earlier ones succeed, and id
            // is updated before each. The fall-through path therefore reports the first missing
            // child. For example, if the first seven views exist but leftPanel is absent, the
            // chain stops with id equal to R.id.pu and rightPanel is never looked up.
            id = R.id.D5;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.F5;
                // A view with this ID that is not a CheckBox makes this cast throw
                // ClassCastException rather than the missing-view exception.
                CheckBox checkBox = (CheckBox) rootView.findViewById(id);
                if (checkBox != null) {
                    id = R.id.U5;
                    TextView subtitleText = (TextView) rootView.findViewById(id);
                    if (subtitleText != null) {
                        id = R.id.s7;
                        ImageView iconLeft = (ImageView) rootView.findViewById(id);
                        if (iconLeft != null) {
                            id = R.id.t7;
                            ImageView iconRight = (ImageView) rootView.findViewById(id);
                            if (iconRight != null) {
                                id = R.id.Y8;
                                TextView valueText = (TextView) rootView.findViewById(id);
                                if (valueText != null) {
                                    id = R.id.Z8;
                                    TextView labelText = (TextView) rootView.findViewById(id);
                                    if (labelText != null) {
                                        id = R.id.pu;
                                        LinearLayout leftPanel = (LinearLayout) rootView.findViewById(id);
                                        if (leftPanel != null) {
                                            id = R.id.yv;
                                            LinearLayout rightPanel = (LinearLayout) rootView.findViewById(id);
                                            if (rightPanel != null) {
                                                // The root is cast only after every child is found,
                                                // and the cast throws ClassCastException if rootView
                                                // is not a ConstraintLayout.
                                                return new SelectableRowBinding((ConstraintLayout) rootView, titleText, checkBox, subtitleText, iconLeft, iconRight, valueText, labelText, leftPanel, rightPanel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failing integer ID is turned into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
