/*
 * Binds a layout with a label text, a PhoneInputView and a tip text under a LinearLayout root.
 * bind finds the three children by ID in that order and throws a NullPointerException naming the
 * first one not found. inflate builds the tree and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.PhoneInputView;

public final class PhoneInputBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView labelText;
    @NonNull
    public final PhoneInputView mobileInput;
    @NonNull
    public final TextView tipText;

    public PhoneInputBinding(@NonNull LinearLayout root, @NonNull TextView labelText,
            @NonNull PhoneInputView mobileInput, @NonNull TextView tipText) {
        this.root = root;
        this.labelText = labelText;
        this.mobileInput = mobileInput;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the LinearLayout root; a non-null parent only supplies its
        // layout params.
        View root = inflater.inflate(R.layout.w2, parent, false);
        // parent must be non-null when this is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order matters only for the error: if the label and tip views are both absent, the
            // label's ID is the one named.
            id = R.id.lm;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.om;
            PhoneInputView mobileInput = rootView.findViewById(id);
            if (mobileInput == null) {
                break missingId;
            }

            id = R.id.hK;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            // The cast follows all lookups; any root type other than LinearLayout fails here with
            // ClassCastException.
            return new PhoneInputBinding((LinearLayout) rootView, labelText, mobileInput, tipText);
        }
        // id is the last ID tried, which is the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
