/*
 * Inflates or wraps the R.layout.U4 view tree, keeping its ScrollView root and five required
 * children: three FrameLayouts, a TextView and a CustomConstraintLayout. Each inflate overload
 * creates the root without attaching it, adds it to the parent only if asked, then calls bind.
 * bind resolves the children in a fixed order and throws on the first missing ID, so a binding
 * returned by bind has all six fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * ViewBinding for R.layout.U4.
 * Root view: android.widget.ScrollView.
 */
public final class ScrollContainerBinding2 implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout middleContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final CustomConstraintLayout footer;

    public ScrollContainerBinding2(@NonNull ScrollView root,
                                   @NonNull FrameLayout leftContainer,
                                   @NonNull FrameLayout middleContainer,
                                   @NonNull FrameLayout rightContainer,
                                   @NonNull TextView emptyText,
                                   @NonNull CustomConstraintLayout footer) {
        this.root = root;
        this.leftContainer = leftContainer;
        this.middleContainer = middleContainer;
        this.rightContainer = rightContainer;
        this.emptyText = emptyText;
        this.footer = footer;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller is responsible for placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollContainerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts to
        // ScrollView.
        View rootView = inflater.inflate(R.layout.U4, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    public static ScrollContainerBinding2 bind(@NonNull View rootView) {
        int id;

        // id tracks the lookup in progress; for instance, with R.id.Ai and R.id.Bi found and
        // R.id.Ki missing, the break leaves id at R.id.Ki and the message uses that resource's
        // name.
        missingId:
        {
            id = R.id.Ai;
            FrameLayout leftContainer = rootView.findViewById(id);
            if (leftContainer == null) break missingId;

            id = R.id.Bi;
            FrameLayout middleContainer = rootView.findViewById(id);
            if (middleContainer == null) break missingId;

            id = R.id.Ki;
            FrameLayout rightContainer = rootView.findViewById(id);
            if (rightContainer == null) break missingId;

            id = R.id.Li;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) break missingId;

            id = R.id.nu;
            CustomConstraintLayout footer = rootView.findViewById(id);
            if (footer == null) break missingId;

            // Only reached when all five lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a ScrollView.
            return new ScrollContainerBinding2((ScrollView) rootView, leftContainer, middleContainer,
                    rightContainer, emptyText, footer);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
