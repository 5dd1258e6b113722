/*
 * Binds a layout whose root is a custom nested scroll view containing one RadioGroup, which bind
 * finds by ID. A missing group raises a NullPointerException naming its ID. inflate routes through
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomNestedScrollView;

public final class RadioScrollBinding implements ViewBinding {

    @NonNull
    public final CustomNestedScrollView root;

    @NonNull
    public final RadioGroup radioGroup;

    public RadioScrollBinding(@NonNull CustomNestedScrollView root,
            @NonNull RadioGroup radioGroup) {
        this.root = root;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public CustomNestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static RadioScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the scroll view root; parent only shapes its layout params.
        View root = inflater.inflate(R.layout.W1, parent, false);
        // parent must be non-null when this is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single lookup, this is the only ID that can ever be reported.
            id = R.id.jA;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            // The root must be the custom scroll view type, or this cast throws
            // ClassCastException.
            return new RadioScrollBinding((CustomNestedScrollView) rootView, radioGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
