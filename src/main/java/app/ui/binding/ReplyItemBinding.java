/*
 * Binds a reply item rooted in a LinearLayout that holds a CommentUserInfoItemView, a
 * ReplyContentTextView and two text views. The root doubles as contentLayout, so both fields name
 * one object. bind looks up the four children in order and throws naming the first id that returns
 * null.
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
import cn.jaldenex.widget.comment.CommentUserInfoItemView;
import cn.jaldenex.widget.text.ReplyContentTextView;

public final class ReplyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView reply;

  @NonNull
  public final ReplyContentTextView replyUser;

  @NonNull
  public final CommentUserInfoItemView userInfo;

  @NonNull
  public final TextView userLocal;

  public ReplyItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView reply, @NonNull ReplyContentTextView replyUser,
      @NonNull CommentUserInfoItemView userInfo, @NonNull TextView userLocal) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.reply = reply;
    this.replyUser = replyUser;
    this.userInfo = userInfo;
    this.userLocal = userLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The view is added below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.I7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before a missing child could be reported.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id on the failed one. For
      // example, with reply and replyUser present and userInfo absent, the message names R.id.hu.
      id = R.id.fu;
      TextView reply = rootView.findViewById(R.id.fu);
      if (reply == null) {
        break missingId;
      }

      id = R.id.gu;
      ReplyContentTextView replyUser = rootView.findViewById(R.id.gu);
      if (replyUser == null) {
        break missingId;
      }

      id = R.id.hu;
      CommentUserInfoItemView userInfo = rootView.findViewById(R.id.hu);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.lu;
      TextView userLocal = rootView.findViewById(R.id.lu);
      if (userLocal == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ReplyItemBinding((LinearLayout) rootView, contentLayout, reply, replyUser,
          userInfo, userLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
