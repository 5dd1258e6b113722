/*
 * Holds typed references to a layout whose root is a CustomConstraintLayout with two required
 * children, an ArchiveBtnView and a RatioColorFilterImageView. Callers can inflate the layout
 * resource through either inflate overload, both of which end in bind. They can also pass a view
 * inflated elsewhere straight to bind. bind resolves both children by ID and returns a holder
 * whose fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.archive.ArchiveBtnView;

import com.garnorio.views.icon.RatioColorFilterImageView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ArchiveButtonBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout root;
    @NonNull
    public final ArchiveBtnView archiveButton;
    @NonNull
    public final RatioColorFilterImageView iconView;

    public ArchiveButtonBinding(@NonNull CustomConstraintLayout root, @NonNull ArchiveBtnView archiveButton, @NonNull RatioColorFilterImageView iconView) {
        this.root = root;
        this.archiveButton = archiveButton;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArchiveButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArchiveButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from it,
        // with attaching fixed at false. Attaching happens below and only on request, so
        // attachToParent true needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.e2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArchiveButtonBinding bind(@NonNull View rootView) {
        int id;
        {
            // id is reassigned before each lookup, so when one returns null and control falls
            // through to the throw, id names the first missing child; for example, if only the
            // icon is absent, id is left at R.id.ub.
            id = R.id.tb;
            ArchiveBtnView archiveButton = (ArchiveBtnView) rootView.findViewById(id);
            if (archiveButton != null) {
                id = R.id.ub;
                RatioColorFilterImageView iconView = (RatioColorFilterImageView) rootView.findViewById(id);
                if (iconView != null) {
                    // The root cast throws ClassCastException instead of the missing-view
                    // exception if rootView is not a CustomConstraintLayout.
                    return new ArchiveButtonBinding((CustomConstraintLayout) rootView, archiveButton, iconView);
                }
            }
        }
        // getResourceName turns the integer ID into its readable package:type/entry name, so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
