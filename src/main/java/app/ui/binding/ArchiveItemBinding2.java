/*
 * Holds typed references to the views of one inflated layout: a CustomConstraintLayout root, an
 * ArchiveBtnView, a RatioColorFilterImageView, an ImageView and two TextViews. Both inflate
 * methods create the tree from R.layout.p2 and hand its root to bind. bind looks up each child by
 * id and stops at the first one that is absent, throwing with that view's resource name. After
 * construction the fields never change, and the root is stored twice, as rootView and as
 * container.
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
import cn.jaldenex.widget.archive.ArchiveBtnView;

import com.garnorio.views.icon.RatioColorFilterImageView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ArchiveItemBinding2 implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final CustomConstraintLayout container;

    @NonNull
    public final ArchiveBtnView archiveButton;

    @NonNull
    public final RatioColorFilterImageView colorImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    public ArchiveItemBinding2(@NonNull CustomConstraintLayout rootView,
            @NonNull CustomConstraintLayout container, @NonNull ArchiveBtnView archiveButton,
            @NonNull RatioColorFilterImageView colorImage, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.container = container;
        this.archiveButton = archiveButton;
        this.colorImage = colorImage;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArchiveItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent-derived layout params are applied and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArchiveItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToRoot false, LayoutInflater builds layout params from the
        // parent but does not add the view; attaching happens on the next line. When
        // attachToParent is true, parent must not be null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.p2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArchiveItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException rather than with the missing-view message.
            CustomConstraintLayout container = (CustomConstraintLayout) rootView;

            id = R.id.bc;
            ArchiveBtnView archiveButton = rootView.findViewById(id);
            if (archiveButton == null) {
                break missingId;
            }

            id = R.id.cc;
            RatioColorFilterImageView colorImage = rootView.findViewById(id);
            if (colorImage == null) {
                break missingId;
            }

            id = R.id.dc;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ec;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.fc;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ArchiveItemBinding2((CustomConstraintLayout) rootView, container,
                    archiveButton, colorImage, titleText, iconImage, subtitleText);
        }
        // This line is reached only through a break, so id holds the first id for which
        // findViewById returned null. For example, if bc and cc resolve but dc does not, the
        // message names dc's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
