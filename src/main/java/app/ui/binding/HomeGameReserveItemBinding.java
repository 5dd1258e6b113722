/*
 * Wraps a layout whose root is itself a HomeGameReserveItemView. There are no child lookups, so
 * bind only null-checks and casts the root, and inflate feeds the freshly inflated root into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeGameReserveItemView;

public final class HomeGameReserveItemBinding implements ViewBinding {
  @NonNull
  public final HomeGameReserveItemView rootView;

  @NonNull
  public final HomeGameReserveItemView itemView;

  public HomeGameReserveItemBinding(@NonNull HomeGameReserveItemView rootView,
      @NonNull HomeGameReserveItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public HomeGameReserveItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameReserveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGameReserveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.E5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGameReserveItemBinding bind(@NonNull View rootView) {
    // The only failure reported this way is a null root, and it carries the parameter name rather
    // than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HomeGameReserveItemView itemView = (HomeGameReserveItemView) rootView;

    // Both fields hold the same cast root object, so rootView and itemView are interchangeable; a
    // root of another class already threw ClassCastException at the cast above.
    return new HomeGameReserveItemBinding((HomeGameReserveItemView) rootView, itemView);
  }
}
