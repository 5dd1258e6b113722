/*
 * Wraps a layout with a CustomConstraintLayout root and three required TextViews. The inflate
 * overloads load the layout resource and hand the view to bind, which can also bind a view
 * inflated elsewhere. bind looks up the three text views by ID in order. It returns a holder with
 * all four references or throws for the first text view that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class TextTripleBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout root;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * The text views are passed in the same order bind looks them up: first, second, third.
     */
    public TextTripleBinding(@NonNull CustomConstraintLayout root, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but attaching happens only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.E2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextTripleBinding bind(@NonNull View rootView) {
        int id;
        {
            // Each lookup runs only if the earlier ones succeeded, and id is set before each. For
            // example, a missing third text view leaves id at R.id.Lc when control reaches the
            // throw.
            id = R.id.Jc;
            TextView firstText = (TextView) rootView.findViewById(id);
            if (firstText != null) {
                id = R.id.Kc;
                TextView secondText = (TextView) rootView.findViewById(id);
                if (secondText != null) {
                    id = R.id.Lc;
                    TextView thirdText = (TextView) rootView.findViewById(id);
                    if (thirdText != null) {
                        // Throws ClassCastException if rootView is not a CustomConstraintLayout.
                        return new TextTripleBinding((CustomConstraintLayout) rootView, firstText, secondText, thirdText);
                    }
                }
            }
        }
        // The message names the missing child by resource name instead of by integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
