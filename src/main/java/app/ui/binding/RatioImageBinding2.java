/*
 * Binds a layout whose root is a CustomConstraintLayout holding one required RatioImageView. The
 * inflate overloads load the layout resource and pass the result to bind, which looks the image
 * view up by ID and throws if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioImageView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class RatioImageBinding2 implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout root;
    @NonNull
    public final RatioImageView imageView;

    public RatioImageBinding2(@NonNull CustomConstraintLayout root, @NonNull RatioImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RatioImageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatioImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params during inflation. Attaching
        // happens separately and only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.f5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatioImageBinding2 bind(@NonNull View rootView) {
        // A single required child needs no nested checks: a null result throws immediately with
        // the resource name of this ID.
        int id = R.id.Sj;
        RatioImageView imageView = (RatioImageView) rootView.findViewById(id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root of the layout is not a CustomConstraintLayout.
        return new RatioImageBinding2((CustomConstraintLayout) rootView, imageView);
    }
}
