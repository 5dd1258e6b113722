/*
 * Inflates or wraps the R.layout.u3 view tree and holds typed references to its LinearLayout root
 * and two required children, a ReplyContentTextView and a CommentUserInfoItemView. Both inflate
 * overloads end in bind, which looks up each child by ID and throws if one is absent, so a binding
 * built by bind never holds a null field. The constructor itself does no checks and only stores
 * what it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CommentUserInfoItemView;
import cn.jaldenex.widget.text.ReplyContentTextView;

/**
 * ViewBinding for R.layout.u3.
 * Root view: android.widget.LinearLayout.
 * Child views: R.id.sf -> ReplyContentTextView, R.id.tf -> CommentUserInfoItemView.
 */
public final class CommentReplyItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ReplyContentTextView replyContent;
    @NonNull
    public final CommentUserInfoItemView userInfo;

    public CommentReplyItemBinding(@NonNull LinearLayout root,
                                   @NonNull ReplyContentTextView replyContent,
                                   @NonNull CommentUserInfoItemView userInfo) {
        this.root = root;
        this.replyContent = replyContent;
        this.userInfo = userInfo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build matching layout params;
        // attaching is done by the next line instead, and that line needs a non-null parent when
        // attachToParent is true.
        View rootView = inflater.inflate(R.layout.u3, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    public static CommentReplyItemBinding bind(@NonNull View rootView) {
        int id;

        // id is set before each lookup, so on break it names the first missing view: if R.id.sf is
        // found but R.id.tf is not, the message reports the resource name of R.id.tf.
        missingId:
        {
            id = R.id.sf;
            ReplyContentTextView replyContent = rootView.findViewById(id);
            if (replyContent == null) break missingId;

            id = R.id.tf;
            CommentUserInfoItemView userInfo = rootView.findViewById(id);
            if (userInfo == null) break missingId;

            return new CommentReplyItemBinding((LinearLayout) rootView, replyContent, userInfo);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
