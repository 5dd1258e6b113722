/*
 * Binds a layout whose root view is itself the icon: bind casts the root once and stores it in
 * both fields, so rootView and icon refer to the same object when built through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomeImageBigListItemIcon;

public final class GameHomeBigIconBinding implements ViewBinding {
  @NonNull
  public final GameHomeImageBigListItemIcon rootView;

  @NonNull
  public final GameHomeImageBigListItemIcon icon;

  public GameHomeBigIconBinding(@NonNull GameHomeImageBigListItemIcon rootView,
      @NonNull GameHomeImageBigListItemIcon icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public GameHomeImageBigListItemIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHomeBigIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHomeBigIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.y4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHomeBigIconBinding bind(@NonNull View rootView) {
    // Explicit null check, since no lookup call here would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search: the root must be of the icon type or this cast throws ClassCastException.
    GameHomeImageBigListItemIcon icon = (GameHomeImageBigListItemIcon) rootView;

    return new GameHomeBigIconBinding(icon, icon);
  }
}
