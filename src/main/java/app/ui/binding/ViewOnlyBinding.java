/*
 * Binds a layout without typing its root: bind checks only for null and wraps the view as a plain
 * View, so any root type is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ViewOnlyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewOnlyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated root, not the parent, is returned because attachToRoot is false.
    View root = inflater.inflate(R.layout.k7, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlyBinding bind(@NonNull View rootView) {
    // The only check here; there is no cast or lookup that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOnlyBinding(rootView);
  }
}
