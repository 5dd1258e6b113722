/*
 * Binds the layout R.layout.P2, a GameArticleCommentOrderLayout root holding five TextViews and
 * two plain Views. inflate creates the tree and can attach it to a parent. bind then resolves the
 * seven children by id in declaration order. If a child cannot be found, binding ends with a
 * NullPointerException naming its resource; otherwise every field is non-null. The root appears
 * twice, as rootView and as container.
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
import cn.jaldenex.widget.game.recommend.GameArticleCommentOrderLayout;

public final class GameArticleCommentOrderBinding implements ViewBinding {
    @NonNull
    public final GameArticleCommentOrderLayout rootView;

    /**
     * Same instance as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final GameArticleCommentOrderLayout container;

    @NonNull
    public final TextView orderDefaultText;

    @NonNull
    public final TextView orderHotText;

    @NonNull
    public final TextView orderNewText;

    @NonNull
    public final TextView orderOldText;

    /**
     * This field is typed only as View, so any view class at its id satisfies the lookup.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView emptyText;

    public GameArticleCommentOrderBinding(@NonNull GameArticleCommentOrderLayout rootView,
            @NonNull GameArticleCommentOrderLayout container,
            @NonNull TextView orderDefaultText, @NonNull TextView orderHotText,
            @NonNull TextView orderNewText, @NonNull TextView orderOldText,
            @NonNull View dividerTop, @NonNull View dividerBottom,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.container = container;
        this.orderDefaultText = orderDefaultText;
        this.orderHotText = orderHotText;
        this.orderNewText = orderNewText;
        this.orderOldText = orderOldText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public GameArticleCommentOrderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameArticleCommentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameArticleCommentOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only the layout params; the view is attached below, and only when
        // that is asked for.
        View root = inflater.inflate(R.layout.P2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameArticleCommentOrderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes first, so a root of the wrong type throws ClassCastException before
            // any id is checked.
            GameArticleCommentOrderLayout container = (GameArticleCommentOrderLayout) rootView;

            id = R.id.qd;
            // Assigning the result to TextView inserts a cast, so a view of another class at this
            // id throws ClassCastException instead of breaking out.
            TextView orderDefaultText = rootView.findViewById(id);
            if (orderDefaultText == null) {
                break missingId;
            }

            id = R.id.rd;
            TextView orderHotText = rootView.findViewById(id);
            if (orderHotText == null) {
                break missingId;
            }

            id = R.id.sd;
            TextView orderNewText = rootView.findViewById(id);
            if (orderNewText == null) {
                break missingId;
            }

            id = R.id.td;
            TextView orderOldText = rootView.findViewById(id);
            if (orderOldText == null) {
                break missingId;
            }

            id = R.id.ud;
            // The result is assigned to plain View, so the only way this step fails is a missing
            // view, never a type mismatch.
            View dividerTop = rootView.findViewById(id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.vd;
            View dividerBottom = rootView.findViewById(id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.wd;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            return new GameArticleCommentOrderBinding((GameArticleCommentOrderLayout) rootView,
                    container, orderDefaultText, orderHotText, orderNewText, orderOldText,
                    dividerTop, dividerBottom, emptyText);
        }
        // id holds the last value set before the break. For example, if the lookups up to vd
        // succeed and wd is missing, the message names wd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
