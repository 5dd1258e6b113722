/*
 * Binds a layout whose CustomConstraintLayout root holds two TextViews, a ReverseTextColorView and
 * an ImageView, each found by its own ID. inflate builds the layout, optionally adds it to a
 * parent and hands the root to bind. bind checks the four children in a fixed order and throws at
 * the first absent one; the holder is created only when all four exist. Callers use the public
 * final fields or getRoot afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.text.ReverseTextColorView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ReverseTextBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ReverseTextColorView reverseTextView;

    @NonNull
    public final ImageView iconImage;

    public ReverseTextBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull ReverseTextColorView reverseTextView, @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.reverseTextView = reverseTextView;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReverseTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReverseTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below, when asked for, and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.a4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReverseTextBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Each break leaves id set to the ID that failed. For example, if R.id.Ng and R.id.Pg are
        // both missing, the lookups stop at R.id.Ng and only that ID is reported.
        missingId: {
            id = R.id.Mg;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.Ng;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.Og;
            // findViewById casts to whatever type is assigned, so a view with this ID that is not
            // a ReverseTextColorView throws ClassCastException rather than taking the missing-view
            // path.
            ReverseTextColorView reverseTextView = rootView.findViewById(id);
            if (reverseTextView == null) {
                break missingId;
            }

            id = R.id.Pg;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root of the wrong type
            // throws ClassCastException at this point.
            return new ReverseTextBinding((CustomConstraintLayout) rootView, firstText, secondText,
                    reverseTextView, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
