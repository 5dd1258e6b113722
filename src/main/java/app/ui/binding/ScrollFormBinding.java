/*
 * Wraps a layout with a ScrollView root and seven required children: three ImageViews, one
 * RatioColorFilterImageView, two TextViews and a LinearLayout. The inflate overloads load the
 * layout resource and pass the new view to bind, which also accepts a view inflated elsewhere.
 * bind resolves the children by ID in a fixed nested order. It returns a holder with every
 * reference, or it throws naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final RatioColorFilterImageView thumbnailIcon;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;

    /**
     * The argument order matches the lookup order in bind, not the field declaration order. For
     * example, actionIcon comes after both text views and contentContainer comes last, so a direct
     * caller must follow this signature.
     */
    public ScrollFormBinding(@NonNull ScrollView root, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull RatioColorFilterImageView thumbnailIcon, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView actionIcon, @NonNull LinearLayout contentContainer) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thumbnailIcon = thumbnailIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from parent but is not attached during inflation. It is
        // attached only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.F6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        int id;
        {
            // Each lookup is nested inside the success of the previous one, and id is set before
            // each, so the throw below reports the first missing child. For example, if the first
            // four views exist but the subtitle text is absent, the chain stops with id equal to
            // R.id.To.
            id = R.id.Po;
            ImageView firstIcon = (ImageView) rootView.findViewById(id);
            if (firstIcon != null) {
                id = R.id.Qo;
                ImageView secondIcon = (ImageView) rootView.findViewById(id);
                if (secondIcon != null) {
                    id = R.id.Ro;
                    // If the view with this ID exists but is not a RatioColorFilterImageView, this
                    // cast throws ClassCastException rather than the missing-view exception.
                    RatioColorFilterImageView thumbnailIcon = (RatioColorFilterImageView) rootView.findViewById(id);
                    if (thumbnailIcon != null) {
                        id = R.id.So;
                        TextView titleText = (TextView) rootView.findViewById(id);
                        if (titleText != null) {
                            id = R.id.To;
                            TextView subtitleText = (TextView) rootView.findViewById(id);
                            if (subtitleText != null) {
                                id = R.id.Uo;
                                ImageView actionIcon = (ImageView) rootView.findViewById(id);
                                if (actionIcon != null) {
                                    id = R.id.Vo;
                                    LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
                                    if (contentContainer != null) {
                                        // Only after all seven children are found is the root cast
                                        // to ScrollView, and that cast throws ClassCastException
                                        // for any other root type.
                                        return new ScrollFormBinding((ScrollView) rootView, firstIcon, secondIcon, thumbnailIcon, titleText, subtitleText, actionIcon, contentContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the integer ID to its package:type/entry name so the message
        // identifies the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
