/*
 * Wraps a CustomConstraintLayout root holding a GuideIndicator and a RatioColorFilterImageView,
 * both required. inflate creates the tree and calls bind, which verifies that both children exist
 * before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.GuideIndicator;

import com.garnorio.views.icon.RatioColorFilterImageView;
import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * ViewBinding implementation for R.layout.w5
 */
public final class GuideBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout root;
    @NonNull
    public final GuideIndicator guideIndicator;
    @NonNull
    public final RatioColorFilterImageView imageView;

    public GuideBinding(@NonNull CustomConstraintLayout root,
            @NonNull GuideIndicator guideIndicator,
            @NonNull RatioColorFilterImageView imageView) {
        this.root = root;
        this.guideIndicator = guideIndicator;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so the returned view is the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.w5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the indicator first and the image second; if both are missing, the message names only
     * R.id.Tk.
     */
    @NonNull
    public static GuideBinding bind(@NonNull View rootView) {
        // Must be assigned before each findViewById, because the error path after the labeled
        // block reads whatever value it holds.
        int id;
        missingId: {
            id = R.id.Tk;
            GuideIndicator guideIndicator = rootView.findViewById(id);
            if (guideIndicator == null) {
                break missingId;
            }

            id = R.id.Uk;
            RatioColorFilterImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // Casting rootView to CustomConstraintLayout here means bind accepts only a view of
            // that class as its root.
            return new GuideBinding((CustomConstraintLayout) rootView, guideIndicator, imageView);
        }
        // Any break ends up here with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
