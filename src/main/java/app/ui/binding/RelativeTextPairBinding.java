/*
 * Wraps a layout with a RelativeLayout root and two required TextViews. The inflate overloads load
 * the layout resource and delegate to bind, which looks up the title text and then the subtitle
 * text by ID. bind returns a holder with all three references or throws for the first text view it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class RelativeTextPairBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the lookup order, title before subtitle, which is the reverse of the field
     * declaration order.
     */
    public RelativeTextPairBinding(@NonNull RelativeLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params from
        // parent. attachToParent true then calls addView, so it requires a non-null parent.
        View root = inflater.inflate(R.layout.E3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeTextPairBinding bind(@NonNull View rootView) {
        int id;
        {
            // The subtitle is looked up only if the title was found. Because id is updated first,
            // a missing subtitle leaves id at R.id.Lf for the message below.
            id = R.id.Kf;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.Lf;
                TextView subtitleText = (TextView) rootView.findViewById(id);
                if (subtitleText != null) {
                    // The root cast throws ClassCastException if rootView is not a RelativeLayout.
                    return new RelativeTextPairBinding((RelativeLayout) rootView, titleText, subtitleText);
                }
            }
        }
        // The failing ID is reported by resource name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
