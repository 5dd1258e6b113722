/*
 * Builds an immutable holder for the ten required child views of one layout, plus its root. Both
 * inflate overloads create the view tree and pass its root to bind, the only place where views are
 * looked up, checked and cast. Three of the children are handed on to CommentReplyItemBinding.bind
 * and kept as nested bindings. getRoot returns the same CustomConstraintLayout that bind received.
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
import cn.jaldenex.widget.game.detail.GameDetailInfoCommentLayout;

import com.garnorio.views.text.ReverseTextColorView;
import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * ViewBinding implementation for R.layout.v3
 */
public final class CommentDetailBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout root;
    @NonNull
    public final ReverseTextColorView reverseText;
    @NonNull
    public final GameDetailInfoCommentLayout commentLayout;
    @NonNull
    public final CommentReplyItemBinding firstItem;
    @NonNull
    public final CommentReplyItemBinding secondItem;
    @NonNull
    public final View divider;
    @NonNull
    public final CommentReplyItemBinding thirdItem;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView contentText;

    /**
     * Stores each view as given; only bind checks that the views exist before calling this.
     */
    public CommentDetailBinding(@NonNull CustomConstraintLayout root,
            @NonNull ReverseTextColorView reverseText,
            @NonNull GameDetailInfoCommentLayout commentLayout,
            @NonNull CommentReplyItemBinding firstItem,
            @NonNull CommentReplyItemBinding secondItem, @NonNull View divider,
            @NonNull CommentReplyItemBinding thirdItem, @NonNull View separator,
            @NonNull TextView nameText, @NonNull View lineView, @NonNull TextView contentText) {
        this.root = root;
        this.reverseText = reverseText;
        this.commentLayout = commentLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.divider = divider;
        this.thirdItem = thirdItem;
        this.separator = separator;
        this.nameText = nameText;
        this.lineView = lineView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // while the parent, when given, still shapes that root's layout parameters.
        View root = inflater.inflate(R.layout.v3, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and stops at the first one not found, so at most one
     * missing ID is ever reported.
     */
    @NonNull
    public static CommentDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID that came back null.
        int id;
        missingId: {
            id = R.id.jf;
            ReverseTextColorView reverseText = rootView.findViewById(id);
            if (reverseText == null) {
                break missingId;
            }

            id = R.id.kf;
            GameDetailInfoCommentLayout commentLayout = rootView.findViewById(id);
            if (commentLayout == null) {
                break missingId;
            }

            // For example, if the views under R.id.jf and R.id.kf are found but this one is not,
            // id is R.id.lf at the break and the message names it.
            id = R.id.lf;
            View _firstItem = rootView.findViewById(id);
            if (_firstItem == null) {
                break missingId;
            }
            // Reached only once the raw view is non-null; the nested binding is built from it.
            CommentReplyItemBinding firstItem = CommentReplyItemBinding.bind(_firstItem);

            id = R.id.mf;
            View _secondItem = rootView.findViewById(id);
            if (_secondItem == null) {
                break missingId;
            }
            CommentReplyItemBinding secondItem = CommentReplyItemBinding.bind(_secondItem);

            id = R.id.nf;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.of;
            View _thirdItem = rootView.findViewById(id);
            if (_thirdItem == null) {
                break missingId;
            }
            CommentReplyItemBinding thirdItem = CommentReplyItemBinding.bind(_thirdItem);

            id = R.id.pf;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.qf;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.rf;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.uf;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups succeed; a root of another class fails
            // here with ClassCastException, not with the missing-view error.
            return new CommentDetailBinding((CustomConstraintLayout) rootView, reverseText,
                    commentLayout, firstItem, secondItem, divider, thirdItem, separator, nameText,
                    lineView, contentText);
        }
        // Any break from the labeled block lands here; the numeric ID is turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
