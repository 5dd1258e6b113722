/*
 * Binds the views of layout Q0, rooted at a CustomConstraintLayout, to fifteen typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up fourteen child IDs
 * in order from E6 to R6, stops at the first missing one and throws a NullPointerException that
 * names it. Only when every lookup succeeds does it cast the root and build the binding, so an
 * instance returned by bind never holds a null view.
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
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class GameDownloadItemBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final GameDownloadHorizontalIBtn downloadButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final GameIconView iconView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView playCountText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView sizeText;

    /**
     * Constructor parameters follow the order in which bind finds the views, not the field
     * declaration order. Most of them are TextViews, so a positional swap would still compile.
     */
    public GameDownloadItemBinding(@NonNull CustomConstraintLayout rootLayout,
            @NonNull View dividerView, @NonNull TextView nameText, @NonNull TextView sizeText,
            @NonNull GameDownloadHorizontalIBtn downloadButton, @NonNull TextView detailText,
            @NonNull TextView ratingText, @NonNull TextView categoryText,
            @NonNull TextView authorText, @NonNull GameIconView iconView,
            @NonNull TextView playCountText, @NonNull TextView versionText,
            @NonNull TextView actionText, @NonNull TextView tagText, @NonNull View bottomDivider) {
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.downloadButton = downloadButton;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.iconView = iconView;
        this.bottomDivider = bottomDivider;
        this.authorText = authorText;
        this.categoryText = categoryText;
        this.detailText = detailText;
        this.playCountText = playCountText;
        this.tagText = tagText;
        this.versionText = versionText;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GameDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent: the root gets no parent layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only for layout params.
        // Attachment is done by addView below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.Q0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDownloadItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the ID of the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.E6;
            // findViewById searches the whole subtree, so these views need not be direct children
            // of the root.
            View dividerView = rootView.findViewById(R.id.E6);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.F6;
            TextView nameText = rootView.findViewById(R.id.F6);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.G6;
            TextView sizeText = rootView.findViewById(R.id.G6);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.H6;
            // The type is enforced by the implicit cast at this assignment, so a view of another
            // class with this ID throws ClassCastException instead of reaching the null check.
            GameDownloadHorizontalIBtn downloadButton = rootView.findViewById(R.id.H6);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.I6;
            TextView detailText = rootView.findViewById(R.id.I6);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.J6;
            TextView ratingText = rootView.findViewById(R.id.J6);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.K6;
            TextView categoryText = rootView.findViewById(R.id.K6);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.L6;
            TextView authorText = rootView.findViewById(R.id.L6);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.M6;
            GameIconView iconView = rootView.findViewById(R.id.M6);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.N6;
            TextView playCountText = rootView.findViewById(R.id.N6);
            if (playCountText == null) {
                break missingId;
            }

            id = R.id.O6;
            TextView versionText = rootView.findViewById(R.id.O6);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.P6;
            TextView actionText = rootView.findViewById(R.id.P6);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.Q6;
            TextView tagText = rootView.findViewById(R.id.Q6);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.R6;
            View bottomDivider = rootView.findViewById(R.id.R6);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root that is not a
            // CustomConstraintLayout throws ClassCastException even when every child was found.
            return new GameDownloadItemBinding((CustomConstraintLayout) rootView, dividerView,
                    nameText, sizeText, downloadButton, detailText, ratingText, categoryText,
                    authorText, iconView, playCountText, versionText, actionText, tagText,
                    bottomDivider);
        }
        // For example, if only R.id.N6 is missing, the first nine lookups pass, id is R.id.N6 at
        // the break, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
