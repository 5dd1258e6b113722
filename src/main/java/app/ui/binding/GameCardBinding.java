/*
 * Holds eight child views of a card whose root is a CustomCardConstraintLayout. The inflate
 * overloads inflate R.layout.Z1 and pass the root to bind. bind resolves the children by id from
 * cb through jb in that order and stops at the first absent one, throwing a NullPointerException
 * with its resource name. On success, the root and the eight views go to the constructor in its
 * parameter order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomCardConstraintLayout;
import cn.jaldenex.widget.custom.CustomRatingBar;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.text.MarqueeTextView;

public final class GameCardBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final CustomCardConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView badge;

    @androidx.annotation.NonNull
    public final GameIconView icon;

    @androidx.annotation.NonNull
    public final TextView score;

    @androidx.annotation.NonNull
    public final MarqueeTextView scrollTitle;

    @androidx.annotation.NonNull
    public final TextView size;

    @androidx.annotation.NonNull
    public final CustomRatingBar ratingBar;

    @androidx.annotation.NonNull
    public final TextView type;

    @androidx.annotation.NonNull
    public final TextView name;

    /**
     * name, type, size and score share the TextView type, so swapping any of them compiles but
     * binds the wrong view. Keep the order bind uses.
     */
    public GameCardBinding(@androidx.annotation.NonNull CustomCardConstraintLayout rootView,
            @androidx.annotation.NonNull TextView name, @androidx.annotation.NonNull TextView type,
            @androidx.annotation.NonNull GameIconView icon,
            @androidx.annotation.NonNull MarqueeTextView scrollTitle,
            @androidx.annotation.NonNull TextView size,
            @androidx.annotation.NonNull CustomRatingBar ratingBar,
            @androidx.annotation.NonNull ImageView badge,
            @androidx.annotation.NonNull TextView score) {
        this.rootView = rootView;
        this.name = name;
        this.type = type;
        this.icon = icon;
        this.scrollTitle = scrollTitle;
        this.size = size;
        this.ratingBar = ratingBar;
        this.badge = badge;
        this.score = score;
    }

    @Override
    @androidx.annotation.NonNull
    public CustomCardConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GameCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the card is created detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GameCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The add is manual, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.Z1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GameCardBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // A break leaves id set to the lookup that failed. For example, if size is absent, name,
        // type, icon and scrollTitle were found, and the message names R.id.gb.
        missingId: {
            id = R.id.cb;
            // The variable's declared type sets the cast, so a view of another class under this id
            // throws ClassCastException rather than breaking out.
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.db;
            TextView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            id = R.id.eb;
            GameIconView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.fb;
            MarqueeTextView scrollTitle = rootView.findViewById(id);
            if (scrollTitle == null) {
                break missingId;
            }

            id = R.id.gb;
            TextView size = rootView.findViewById(id);
            if (size == null) {
                break missingId;
            }

            id = R.id.hb;
            CustomRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ib;
            ImageView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.jb;
            TextView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // CustomCardConstraintLayout. It runs only after all eight lookups succeed.
            return new GameCardBinding((CustomCardConstraintLayout) rootView, name, type, icon, scrollTitle, size, ratingBar, badge, score);
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException if the
        // id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
