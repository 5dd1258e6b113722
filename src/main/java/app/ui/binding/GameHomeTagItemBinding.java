/*
 * Wraps a layout whose only view is its root, a GameHomeTagItemView. bind casts the root and
 * stores it twice, as rootView and as tagItem, so both fields always refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.GameHomeTagItemView;

public final class GameHomeTagItemBinding implements ViewBinding {
  @NonNull
  public final GameHomeTagItemView rootView;

  @NonNull
  public final GameHomeTagItemView tagItem;

  public GameHomeTagItemBinding(@NonNull GameHomeTagItemView rootView,
      @NonNull GameHomeTagItemView tagItem) {
    this.rootView = rootView;
    this.tagItem = tagItem;
  }

  @Override
  @NonNull
  public GameHomeTagItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHomeTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHomeTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.I4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHomeTagItemBinding bind(@NonNull View rootView) {
    // An explicit null check, because no lookup here would otherwise dereference rootView; a null
    // root fails with message "rootView" instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById lookup: the tag view is the root itself, and the cast throws
    // ClassCastException for any other root type.
    GameHomeTagItemView tagItem = (GameHomeTagItemView) rootView;

    return new GameHomeTagItemBinding((GameHomeTagItemView) rootView, tagItem);
  }
}
