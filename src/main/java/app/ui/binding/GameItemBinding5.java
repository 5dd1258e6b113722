/*
 * Binds an item layout rooted in a LinearLayout: a GameIconLayout, a title, a
 * HorizontalMarqueeTextView, an inner LinearLayout, and an included sub-layout held as its own
 * GameSpeedBtnBinding. bind walks the ids in order and leaves the block at the first null. The
 * nested binding is built as soon as its include is found, so it exists before the rest of this
 * holder is assembled.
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
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.text.HorizontalMarqueeTextView;

public final class GameItemBinding5 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameSpeedBtnBinding commentInfo;

  @NonNull
  public final GameIconLayout iconLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final HorizontalMarqueeTextView owner;

  @NonNull
  public final TextView title;

  public GameItemBinding5(@NonNull LinearLayout rootView,
      @NonNull GameSpeedBtnBinding commentInfo, @NonNull GameIconLayout iconLayout,
      @NonNull TextView title, @NonNull HorizontalMarqueeTextView owner,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.commentInfo = commentInfo;
    this.iconLayout = iconLayout;
    this.title = title;
    this.owner = owner;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so attachToParent true
    // requires a non-null parent. With the one-argument overload the root has no parent at all.
    View root = inflater.inflate(R.layout.P8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding5 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bb;
      // The include is found as a plain View and bound by GameSpeedBtnBinding.bind. A child
      // missing there throws from that bind before iconLayout is looked up.
      View commentInfo = rootView.findViewById(R.id.bb);
      if (commentInfo == null) {
        break missingId;
      }
      // The nested binding is kept in place of the raw include view, so the commentInfo field
      // refers to this binding and its children are reached through it.
      GameSpeedBtnBinding binding_commentInfo = GameSpeedBtnBinding.bind(commentInfo);

      id = R.id.cj;
      GameIconLayout iconLayout = rootView.findViewById(R.id.cj);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ej;
      TextView title = rootView.findViewById(R.id.ej);
      if (title == null) {
        break missingId;
      }

      id = R.id.hj;
      HorizontalMarqueeTextView owner = rootView.findViewById(R.id.hj);
      if (owner == null) {
        break missingId;
      }

      id = R.id.ij;
      LinearLayout itemLayout = rootView.findViewById(R.id.ij);
      if (itemLayout == null) {
        break missingId;
      }

      // The root cast runs last, after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new GameItemBinding5((LinearLayout) rootView, binding_commentInfo, iconLayout, title,
          owner, itemLayout);
    }
    // This is reached only through a break, and id still names the lookup that returned null; for
    // example, it is R.id.hj when the owner view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
