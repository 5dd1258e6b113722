/*
 * Wraps layout R.layout.h8, whose LinearLayout root must contain a RatioImageView with ID R.id.Xu.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioImageView;

public final class RatioImageBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RatioImageView ratioImageView;

    public RatioImageBinding3(@NonNull LinearLayout rootLayout,
            @NonNull RatioImageView ratioImageView) {
        this.rootLayout = rootLayout;
        this.ratioImageView = ratioImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RatioImageBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatioImageBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false lets parent provide layout parameters. Attaching happens through
        // addView and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.h8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatioImageBinding3 bind(@NonNull View rootView) {
        // With only one required child, no labeled block is needed; the lookup result alone
        // decides between returning and throwing.
        RatioImageView ratioImageView = rootView.findViewById(R.id.Xu);
        if (ratioImageView != null) {
            // The cast to LinearLayout runs only once the child has been found.
            return new RatioImageBinding3((LinearLayout) rootView, ratioImageView);
        }
        // Puts the name of the single required ID into the exception message.
        String missingId = rootView.getResources().getResourceName(R.id.Xu);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
