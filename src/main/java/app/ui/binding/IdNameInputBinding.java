/*
 * Exposes a ConstraintLayout root and eight required children: an IdNumberInputView, a
 * NameInputView, an ImageView, two LinearLayouts and three TextViews. Both inflate overloads
 * produce the tree and delegate to bind, where each child is found by ID, checked for null and
 * typed; the constructor only stores what it is given. The fields are final, so a binding always
 * refers to the views found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.IdNumberInputView;
import cn.jaldenex.widget.input.NameInputView;

/**
 * ViewBinding implementation for R.layout.v2
 */
public final class IdNameInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final IdNumberInputView idNumberInput;
    @NonNull
    public final NameInputView nameInput;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;

    /**
     * Takes the views positionally; bind passes them in the same order it looks them up.
     */
    public IdNameInputBinding(@NonNull ConstraintLayout root,
            @NonNull IdNumberInputView idNumberInput, @NonNull NameInputView nameInput,
            @NonNull ImageView image, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView actionText) {
        this.root = root;
        this.idNumberInput = idNumberInput;
        this.nameInput = nameInput;
        this.image = image;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IdNameInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IdNameInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value the layout root; parent, if given, only
        // supplies layout parameters at this step.
        View root = inflater.inflate(R.layout.v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for eight IDs in a fixed order and throws on the first
     * one not found.
     */
    @NonNull
    public static IdNameInputBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so the error path after the block can name the missing
        // view.
        int id;
        missingId: {
            id = R.id.X9;
            IdNumberInputView idNumberInput = rootView.findViewById(id);
            if (idNumberInput == null) {
                break missingId;
            }

            id = R.id.aa;
            NameInputView nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.Ur;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.Wu;
            LinearLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            // If the views up to R.id.Wu are found and this one is not, the message names R.id.ov
            // and the three text views are never searched.
            id = R.id.ov;
            LinearLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.XJ;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.lK;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.pK;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            // Built only once all eight lookups pass; the root is cast rather than looked up, so
            // it must be a ConstraintLayout.
            return new IdNameInputBinding((ConstraintLayout) rootView, idNumberInput, nameInput,
                    image, firstLayout, secondLayout, titleText, subtitleText, actionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
