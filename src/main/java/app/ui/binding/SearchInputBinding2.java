/*
 * Binds a CustomConstraintLayout root to five required children: an ImageView, two TextViews and
 * two EditTexts. inflate creates the tree, then bind looks each child up in turn. It builds the
 * binding only if none is missing and otherwise throws with the first missing view's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * ViewBinding implementation for R.layout.V4
 */
public final class SearchInputBinding2 implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final TextView actionText;

    /**
     * Views are kept exactly as passed; nothing here checks them, so null checks rely on bind.
     */
    public SearchInputBinding2(@NonNull CustomConstraintLayout root, @NonNull ImageView icon,
            @NonNull TextView titleText, @NonNull EditText inputText,
            @NonNull EditText secondInput, @NonNull TextView actionText) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.inputText = inputText;
        this.secondInput = secondInput;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchInputBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchInputBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so the view it returns is the layout root, which
        // bind requires.
        View root = inflater.inflate(R.layout.V4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Five lookups, in the same order as the constructor's parameters; the first null one decides
     * the ID in the message.
     */
    @NonNull
    public static SearchInputBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.Mi;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.Ni;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // With R.id.Mi and R.id.Ni found but this one missing, the labeled block is left here
            // with id equal to R.id.Pi.
            id = R.id.Pi;
            EditText inputText = rootView.findViewById(id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.Qi;
            EditText secondInput = rootView.findViewById(id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.Ri;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            // Casting rootView last means a wrong root type only surfaces after all five children
            // are found.
            return new SearchInputBinding2((CustomConstraintLayout) rootView, icon, titleText,
                    inputText, secondInput, actionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
