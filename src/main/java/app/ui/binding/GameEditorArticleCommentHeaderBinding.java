/*
 * Wraps the header layout R.layout.N3, whose GameEditorArticleCommentHeaderLayout root contains an
 * avatar image and title, time and content text views. The inflate overloads produce the root view
 * and pass it to bind. bind casts the root, resolves the four children by id and stores the root
 * under both rootView and headerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.recommend.GameEditorArticleCommentHeaderLayout;

public final class GameEditorArticleCommentHeaderBinding implements ViewBinding {
  @NonNull
  public final GameEditorArticleCommentHeaderLayout rootView;

  @Override
  @NonNull
  public GameEditorArticleCommentHeaderLayout getRoot() {
    return rootView;
  }

  /**
   * Same reference as rootView, since bind supplies its cast root for both.
   */
  @NonNull
  public final GameEditorArticleCommentHeaderLayout headerLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView contentView;

  public GameEditorArticleCommentHeaderBinding(
      @NonNull GameEditorArticleCommentHeaderLayout rootView,
      @NonNull GameEditorArticleCommentHeaderLayout headerLayout, @NonNull ImageView avatarView,
      @NonNull TextView titleView, @NonNull TextView timeView, @NonNull TextView contentView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.timeView = timeView;
    this.contentView = contentView;
  }

  @NonNull
  public static GameEditorArticleCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameEditorArticleCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent's layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.N3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameEditorArticleCommentHeaderBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of any other class throws ClassCastException before the
    // child lookups run.
    GameEditorArticleCommentHeaderLayout headerLayout =
        (GameEditorArticleCommentHeaderLayout) rootView;
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // id is updated before each lookup, so the exception after the block names the first missing
      // child. With qg present and rg absent, the message carries rg's resource name.
      id = R.id.qg;
      ImageView avatarView = rootView.findViewById(R.id.qg);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.rg;
      TextView titleView = rootView.findViewById(R.id.rg);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.sg;
      TextView timeView = rootView.findViewById(R.id.sg);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tg;
      TextView contentView = rootView.findViewById(R.id.tg);
      if (contentView == null) {
        break missingId;
      }

      return new GameEditorArticleCommentHeaderBinding(headerLayout, headerLayout, avatarView,
          titleView, timeView, contentView);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
