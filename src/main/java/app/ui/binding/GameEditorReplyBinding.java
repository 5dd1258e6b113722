/*
 * Binds the S3 layout, whose root is a GameEditorRecommendCommentReplyLayout, and resolves three
 * TextViews under it by id: yg, zg and Ag. contentLayout is not looked up; bind casts rootView
 * once and passes that same object as both root and contentLayout. Any missing child aborts bind
 * with a NullPointerException carrying that child's resource name.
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
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentReplyLayout;

/**
 * View binding for {@code R.layout.S3}.
 */
public final class GameEditorReplyBinding implements ViewBinding {
  @NonNull
  public final GameEditorRecommendCommentReplyLayout root;

  @NonNull
  public final GameEditorRecommendCommentReplyLayout contentLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView replyCountView;

  public GameEditorReplyBinding(@NonNull GameEditorRecommendCommentReplyLayout root,
      @NonNull GameEditorRecommendCommentReplyLayout contentLayout, @NonNull TextView nameView,
      @NonNull TextView timeView, @NonNull TextView replyCountView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.timeView = timeView;
    this.replyCountView = replyCountView;
  }

  @Override
  @NonNull
  public GameEditorRecommendCommentReplyLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameEditorReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameEditorReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.S3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameEditorReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child is present.
      GameEditorRecommendCommentReplyLayout rootLayout0 = (GameEditorRecommendCommentReplyLayout) rootView;
      id = R.id.yg;
      TextView nameView = rootView.findViewById(R.id.yg);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.zg;
      TextView timeView = rootView.findViewById(R.id.zg);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.Ag;
      TextView replyCountView = rootView.findViewById(R.id.Ag);
      if (replyCountView == null) {
        break missingId;
      }

      // rootLayout0 and the cast rootView are the same reference, so root and contentLayout always
      // point to one view.
      return new GameEditorReplyBinding((GameEditorRecommendCommentReplyLayout) rootView, 
          rootLayout0, nameView, timeView, replyCountView);
    }
    // Only reached through a break; id then holds whichever of yg, zg or Ag was assigned last,
    // which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
