/*
 * Gives direct access to the avatar image, reply text and user info row of a comment layout whose
 * root is a GameDetailCommentUserCommentLayout. inflate loads the layout and passes the root to
 * bind. bind casts the root, finds three children by ID in order, and throws a
 * NullPointerException naming the first one missing. The cast root fills both rootView and
 * commentContentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CommentUserInfoItemView;
import cn.jaldenex.widget.game.detail.GameDetailCommentUserCommentLayout;
import cn.jaldenex.widget.text.ReplyContentTextView;

public final class CommentUserCommentBinding implements ViewBinding {
  @NonNull
  public final GameDetailCommentUserCommentLayout rootView;

  /**
   * Holds the same object as rootView, because bind stores the cast root here rather than looking
   * up a child.
   */
  @NonNull
  public final GameDetailCommentUserCommentLayout commentContentLayout;

  @NonNull
  public final ImageView commentUserHead;

  @NonNull
  public final ReplyContentTextView commentUserReply;

  @NonNull
  public final CommentUserInfoItemView commentUserUserInfo;

  public CommentUserCommentBinding(@NonNull GameDetailCommentUserCommentLayout rootView,
      @NonNull GameDetailCommentUserCommentLayout commentContentLayout,
      @NonNull ImageView commentUserHead, @NonNull ReplyContentTextView commentUserReply,
      @NonNull CommentUserInfoItemView commentUserUserInfo) {
    this.rootView = rootView;
    this.commentContentLayout = commentContentLayout;
    this.commentUserHead = commentUserHead;
    this.commentUserReply = commentUserReply;
    this.commentUserUserInfo = commentUserUserInfo;
  }

  @Override
  @NonNull
  public GameDetailCommentUserCommentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested; the addView below attaches the
    // view after the parent has supplied its layout params.
    View root = inflater.inflate(R.layout.o3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentUserCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any ID is checked.
      GameDetailCommentUserCommentLayout commentContentLayout = (GameDetailCommentUserCommentLayout) rootView;

      id = R.id.Pe;
      ImageView commentUserHead = rootView.findViewById(id);
      if (commentUserHead == null) {
        break missingId;
      }

      id = R.id.Qe;
      ReplyContentTextView commentUserReply = rootView.findViewById(id);
      if (commentUserReply == null) {
        break missingId;
      }

      id = R.id.Re;
      CommentUserInfoItemView commentUserUserInfo = rootView.findViewById(id);
      if (commentUserUserInfo == null) {
        break missingId;
      }

      return new CommentUserCommentBinding((GameDetailCommentUserCommentLayout) rootView, commentContentLayout, commentUserHead, commentUserReply, commentUserUserInfo);
    }
    // Reached only after a break, with id holding the ID of the view just searched for, such as
    // R.id.Qe if the head image was found but the reply text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
