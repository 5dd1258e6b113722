/*
 * Gives callers typed references to the views of layout R.layout.j2. Both inflate overloads build
 * the tree and pass its root to bind. bind checks the required children by ID in a fixed order and
 * either builds the binding or throws, naming the first ID it could not find.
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

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ArchiveItemBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final ArchiveBtnView archiveBtnView;

    /**
     * Refers to the same object as rootView, because bind passes the root layout for both
     * arguments.
     */
    @NonNull
    public final CustomConstraintLayout constraintLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order, and the root is repeated as the second
     * argument. Callers must keep this order exactly: three of the arguments are TextViews, so
     * swapping them would still compile.
     */
    public ArchiveItemBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull CustomConstraintLayout constraintLayout,
            @NonNull ArchiveBtnView archiveBtnView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ImageView imageView,
            @NonNull TextView detailText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.archiveBtnView = archiveBtnView;
        this.constraintLayout = constraintLayout;
        this.detailText = detailText;
        this.imageView = imageView;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArchiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false lets parent supply layout parameters, and
        // the view is attached by hand below. When attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.j2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArchiveItemBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a layout whose root is not a
        // CustomConstraintLayout fails here with ClassCastException.
        CustomConstraintLayout constraintLayout = (CustomConstraintLayout) rootView;

        // Records the ID currently being checked, so after a break it still names the missing
        // view.
        int id;
        // Breaks out as soon as a required child view is missing.
        missingId: {
            id = R.id.Pb;
            ArchiveBtnView archiveBtnView = (ArchiveBtnView) rootView.findViewById(id);
            if (archiveBtnView == null) {
                break missingId;
            }

            id = R.id.Qb;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Rb;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.Sb;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.Tb;
            TextView detailText = (TextView) rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.Ub;
            TextView statusText = (TextView) rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            return new ArchiveItemBinding(constraintLayout, constraintLayout, archiveBtnView,
                    titleText, subtitleText, imageView, detailText, statusText);
        }
        // Reached only through a break. For example, if Pb and Qb resolve but Rb does not, id
        // holds R.id.Rb and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
