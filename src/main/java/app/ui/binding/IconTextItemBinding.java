/*
 * Binds the views of layout r1 to thirteen typed fields: the CustomConstraintLayout root plus
 * twelve children of mixed types, including a ConstraintLayout, a RatioColorFilterImageView and an
 * ImageView. bind looks the children up by ID in a fixed order. It records each ID before its
 * lookup so that the first miss can be reported by resource name in a NullPointerException. The
 * inflate overloads only inflate r1 and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class IconTextItemBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RatioColorFilterImageView colorIconView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView middleText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments come in the order in which bind looks the views up. Seven TextView parameters sit
     * among them, so a positional swap compiles silently.
     */
    public IconTextItemBinding(@NonNull CustomConstraintLayout rootLayout,
            @NonNull View dividerView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView timeText,
            @NonNull RatioColorFilterImageView colorIconView, @NonNull View overlayView,
            @NonNull ImageView arrowImage, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView leftText, @NonNull TextView middleText,
            @NonNull TextView rightText, @NonNull TextView bottomText) {
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.bottomText = bottomText;
        this.contentLayout = contentLayout;
        this.colorIconView = colorIconView;
        this.dividerView = dividerView;
        this.leftText = leftText;
        this.overlayView = overlayView;
        this.middleText = middleText;
        this.rightText = rightText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the root is added below with
        // addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.r1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after any break it is the first ID that was not
        // found.
        int id;
        missingId: {
            id = R.id.V2;
            View dividerView = rootView.findViewById(R.id.V2);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.o3;
            TextView titleText = rootView.findViewById(R.id.o3);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.r3;
            TextView subtitleText = rootView.findViewById(R.id.r3);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.s3;
            TextView timeText = rootView.findViewById(R.id.s3);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.J7;
            // The implicit cast at this assignment enforces the type, so a view of another class
            // under J7 throws ClassCastException rather than breaking to the error path.
            RatioColorFilterImageView colorIconView = rootView.findViewById(R.id.J7);
            if (colorIconView == null) {
                break missingId;
            }

            id = R.id.Ns;
            View overlayView = rootView.findViewById(R.id.Ns);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.Os;
            ImageView arrowImage = rootView.findViewById(R.id.Os);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.Nt;
            // findViewById searches all descendants of the root, so this ConstraintLayout and the
            // views after it are found wherever they are nested.
            ConstraintLayout contentLayout = rootView.findViewById(R.id.Nt);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.AK;
            TextView leftText = rootView.findViewById(R.id.AK);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.BK;
            TextView middleText = rootView.findViewById(R.id.BK);
            if (middleText == null) {
                break missingId;
            }

            id = R.id.CK;
            TextView rightText = rootView.findViewById(R.id.CK);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.DK;
            TextView bottomText = rootView.findViewById(R.id.DK);
            if (bottomText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The root cast happens here and throws
            // ClassCastException if rootView is not a CustomConstraintLayout.
            return new IconTextItemBinding((CustomConstraintLayout) rootView, dividerView, titleText,
                    subtitleText, timeText, colorIconView, overlayView, arrowImage, contentLayout,
                    leftText, middleText, rightText, bottomText);
        }
        // For example, if R.id.J7 is absent, the four lookups before it pass and the message ends
        // with the resource name of J7.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
