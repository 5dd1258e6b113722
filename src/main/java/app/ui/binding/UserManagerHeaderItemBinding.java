/*
 * Wraps R.layout.g6, whose root is a UserManagerHeaderItemView held as both rootView and
 * headerItem. inflate builds the tree, attaches it to parent when asked, and passes it to bind.
 * bind checks the root for null and casts it; no children are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.manager.UserManagerHeaderItemView;

public final class UserManagerHeaderItemBinding implements ViewBinding {
  @NonNull
  public final UserManagerHeaderItemView rootView;

  /**
   * bind sets this to the same object as rootView.
   */
  @NonNull
  public final UserManagerHeaderItemView headerItem;

  public UserManagerHeaderItemBinding(@NonNull UserManagerHeaderItemView rootView,
      @NonNull UserManagerHeaderItemView headerItem) {
    this.rootView = rootView;
    this.headerItem = headerItem;
  }

  @Override
  @NonNull
  public UserManagerHeaderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserManagerHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserManagerHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for the cast in bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.g6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserManagerHeaderItemBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView; a root of another type fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    UserManagerHeaderItemView _rootView = (UserManagerHeaderItemView) rootView;

    return new UserManagerHeaderItemBinding((UserManagerHeaderItemView) rootView, _rootView);
  }
}
