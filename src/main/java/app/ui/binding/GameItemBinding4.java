/*
 * Binds the views of layout R.layout.q6 under a CustomConstraintLayout root: one
 * RoundedCornersIconView and six TextViews. inflate creates the tree and passes it to bind. bind
 * looks up each child by ID in order and throws naming the first one that is missing; otherwise it
 * returns an instance holding all of them.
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

import com.garnorio.views.icon.RoundedCornersIconView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class GameItemBinding4 implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootLayout;

    /**
     * Declared before the text fields, but taken as the fourth constructor argument, after
     * titleText and subtitleText.
     */
    @NonNull
    public final RoundedCornersIconView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView extraText;

    /**
     * Arguments follow the lookup order in bind rather than the field declaration order. The call
     * in bind passes them positionally, and six of them are TextView, so swapping two of those
     * would still compile.
     */
    public GameItemBinding4(@NonNull CustomConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull RoundedCornersIconView iconView,
            @NonNull TextView nameText,
            @NonNull TextView valueText,
            @NonNull TextView detailText,
            @NonNull TextView extraText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.nameText = nameText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.extraText = extraText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GameItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameItemBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeps attachToRoot false so that a given parent only supplies layout parameters. Adding
        // is done below and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.q6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameItemBinding4 bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the lookup in progress, so a break carries the missing ID to the
        // error path.
        missingId: {
            id = R.id.Sn;
            TextView titleText = rootView.findViewById(R.id.Sn);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.Tn;
            TextView subtitleText = rootView.findViewById(R.id.Tn);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.Un;
            RoundedCornersIconView iconView = rootView.findViewById(R.id.Un);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.Vn;
            TextView nameText = rootView.findViewById(R.id.Vn);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.Wn;
            TextView valueText = rootView.findViewById(R.id.Wn);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.Xn;
            TextView detailText = rootView.findViewById(R.id.Xn);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.Yn;
            TextView extraText = rootView.findViewById(R.id.Yn);
            if (extraText == null) {
                break missingId;
            }
            // The root cast happens only after all seven children are found.
            return new GameItemBinding4((CustomConstraintLayout) rootView, titleText, subtitleText,
                    iconView, nameText, valueText, detailText, extraText);
        }
        // For example, a layout lacking R.id.Wn fails after the first four lookups, and the
        // message ends with the resource name of R.id.Wn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
