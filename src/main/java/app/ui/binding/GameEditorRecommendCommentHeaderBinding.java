/*
 * Binds the T3 layout, whose root is a GameEditorRecommendCommentHeaderLayout holding an icon
 * ImageView and two TextViews. The inflate overloads create the tree, optionally attach it to a
 * parent, and delegate to bind. bind casts the root, then finds the three children in a fixed
 * order. If one is missing it stops and throws a NullPointerException that names that ID, so a
 * binding from bind never holds a null view.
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
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentHeaderLayout;

/**
 * ViewBinding for {@code T3.xml} layout.
 */
public final class GameEditorRecommendCommentHeaderBinding implements ViewBinding {
  @NonNull
  public final GameEditorRecommendCommentHeaderLayout rootView;

  /**
   * Refers to the same object as rootView; bind uses the cast root for both.
   */
  @NonNull
  public final GameEditorRecommendCommentHeaderLayout content;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public GameEditorRecommendCommentHeaderBinding(
      @NonNull GameEditorRecommendCommentHeaderLayout rootView,
      @NonNull GameEditorRecommendCommentHeaderLayout content, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.content = content;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public GameEditorRecommendCommentHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameEditorRecommendCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and no attachment is made; the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameEditorRecommendCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching;
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.T3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameEditorRecommendCommentHeaderBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // lookup runs.
      GameEditorRecommendCommentHeaderLayout content = (GameEditorRecommendCommentHeaderLayout) rootView;

      // Lookups run Cg, Dg, Eg and stop at the first absence: if Cg is found but Dg is not, the
      // error names Dg and Eg is never checked.
      id = R.id.Cg;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Dg;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Eg;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same object as content.
      return new GameEditorRecommendCommentHeaderBinding((GameEditorRecommendCommentHeaderLayout) rootView,
          content, iconImage, titleText, subtitleText);
    }
    // id still holds the failed lookup when control falls out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
