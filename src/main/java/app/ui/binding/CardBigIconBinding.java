/*
 * Holds typed references to a card layout's root and to its title, icon and subtitle views, so
 * callers need not look them up by ID. Both inflate overloads end in bind, which finds each child
 * in turn and then either builds the binding or throws, naming the first missing ID. The root is
 * stored twice, as rootView and as content, because the layout root is itself the content card.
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
import cn.jaldenex.widget.custom.CustomCardFrameLayout;
import cn.jaldenex.widget.game.home.GameHomeImageBigIcon;

public final class CardBigIconBinding implements ViewBinding {
  @NonNull
  public final CustomCardFrameLayout rootView;

  @NonNull
  public final CustomCardFrameLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final GameHomeImageBigIcon icon;

  @NonNull
  public final TextView subtitle;

  public CardBigIconBinding(@NonNull CustomCardFrameLayout rootView,
      @NonNull CustomCardFrameLayout content, @NonNull TextView title,
      @NonNull GameHomeImageBigIcon icon, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CustomCardFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBigIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBigIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and the view is attached by hand below, so bind receives the new view rather
    // than the parent that inflate would return on attaching.
    View root = inflater.inflate(R.layout.x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBigIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root view is reused as content; this cast throws ClassCastException if the layout root
      // is some other type.
      CustomCardFrameLayout content = (CustomCardFrameLayout) rootView;

      id = R.id.Eh;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Fh;
      GameHomeImageBigIcon icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Gh;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      return new CardBigIconBinding((CustomCardFrameLayout) rootView, content, title, icon,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
