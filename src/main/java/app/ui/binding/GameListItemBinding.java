/*
 * Binds a list row holding an icon, a name text, a marquee text, two row containers, a divider, a
 * size text and an included sub-layout. GameSpeedBtnBinding binds that sub-layout. bind finds each
 * child by ID in field order and stores the nested binding in infoBlock instead of the raw view.
 * Any missing ID ends the lookups and throws a NullPointerException naming it. inflate routes
 * through the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.text.HorizontalMarqueeTextView;

public final class GameListItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * A nested binding built from the included view, so that view's own children are reached
     * through this object rather than through fields of this class.
     */
    @NonNull
    public final GameSpeedBtnBinding infoBlock;
    @NonNull
    public final GameIconLayout iconLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final HorizontalMarqueeTextView marqueeText;
    @NonNull
    public final LinearLayout contentRow;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final TextView sizeText;

    /**
     * Takes the nested binding already built; bind creates it before it looks up the remaining
     * views.
     */
    public GameListItemBinding(@NonNull LinearLayout root,
            @NonNull GameSpeedBtnBinding infoBlock,
            @NonNull GameIconLayout iconLayout,
            @NonNull TextView nameText,
            @NonNull HorizontalMarqueeTextView marqueeText,
            @NonNull LinearLayout contentRow,
            @NonNull View divider,
            @NonNull LinearLayout actionRow,
            @NonNull TextView sizeText) {
        this.root = root;
        this.infoBlock = infoBlock;
        this.iconLayout = iconLayout;
        this.nameText = nameText;
        this.marqueeText = marqueeText;
        this.contentRow = contentRow;
        this.divider = divider;
        this.actionRow = actionRow;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind receives the LinearLayout root; a non-null parent
        // supplies its layout params.
        View root = inflater.inflate(R.layout.w6, parent, false);
        // parent must be non-null when this is true, since the view is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bb;
            // Found as a plain View because it is only handed on to the nested bind.
            View infoBlock = rootView.findViewById(id);
            if (infoBlock == null) {
                break missingId;
            }
            // The nested bind runs before the icon lookup, so a fault inside the included layout
            // surfaces from GameSpeedBtnBinding.bind before any later view here is checked.
            GameSpeedBtnBinding infoBlockBinding = GameSpeedBtnBinding.bind(infoBlock);
            id = R.id.cj;
            GameIconLayout iconLayout = rootView.findViewById(id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.ej;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.hj;
            HorizontalMarqueeTextView marqueeText = rootView.findViewById(id);
            if (marqueeText == null) {
                break missingId;
            }

            id = R.id.ij;
            LinearLayout contentRow = rootView.findViewById(id);
            if (contentRow == null) {
                break missingId;
            }

            id = R.id.bw;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iJ;
            LinearLayout actionRow = rootView.findViewById(id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.HK;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only after every child has been found.
            return new GameListItemBinding((LinearLayout) rootView, infoBlockBinding, iconLayout,
                    nameText, marqueeText, contentRow, divider, actionRow, sizeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
