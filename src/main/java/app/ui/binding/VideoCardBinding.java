/*
 * Binds a video card layout whose root is a custom card constraint layout holding a duration
 * label, a VideoIconView and a title label. bind casts the root first, then looks up the three
 * children in order. It throws a NullPointerException with the resource name at the first child
 * that is missing. The videoCard field is filled from the root, so it and rootView are the same
 * object.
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
import cn.jaldenex.widget.custom.CustomCardConstraintLayout;
import cn.jaldenex.widget.icon.VideoIconView;

public final class VideoCardBinding implements ViewBinding {

    @NonNull
    public final CustomCardConstraintLayout rootView;

    /**
     * Same instance as rootView, set from the cast root in bind.
     */
    @NonNull
    public final CustomCardConstraintLayout videoCard;

    @NonNull
    public final TextView videoCardDurationText;

    @NonNull
    public final VideoIconView videoCardIcon;

    @NonNull
    public final TextView videoCardTitleText;

    public VideoCardBinding(
            @NonNull CustomCardConstraintLayout rootView,
            @NonNull CustomCardConstraintLayout videoCard,
            @NonNull TextView videoCardDurationText,
            @NonNull VideoIconView videoCardIcon,
            @NonNull TextView videoCardTitleText) {
        this.rootView = rootView;
        this.videoCard = videoCard;
        this.videoCardDurationText = videoCardDurationText;
        this.videoCardIcon = videoCardIcon;
        this.videoCardTitleText = videoCardTitleText;
    }

    @Override
    @NonNull
    public CustomCardConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching by hand keeps the returned view as
        // the card root.
        View view = inflater.inflate(R.layout.N5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VideoCardBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type throws ClassCastException
        // even when all three children exist.
        CustomCardConstraintLayout videoCard = (CustomCardConstraintLayout) rootView;

        // Each lookup raises its own error in place instead of breaking out of a labeled block. id
        // still tracks the current lookup, so if the duration label is found but no icon is, the
        // message names R.id.Fl.
        int id = R.id.El;
        TextView videoCardDurationText = rootView.findViewById(R.id.El);
        if (videoCardDurationText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.Fl;
        VideoIconView videoCardIcon = rootView.findViewById(R.id.Fl);
        if (videoCardIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.Gl;
        TextView videoCardTitleText = rootView.findViewById(R.id.Gl);
        if (videoCardTitleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when all three lookups succeeded; the root goes in twice, as rootView and
        // as videoCard.
        return new VideoCardBinding((CustomCardConstraintLayout) rootView, videoCard,
                videoCardDurationText, videoCardIcon, videoCardTitleText);
    }
}
