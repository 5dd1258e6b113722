/*
 * Wraps a layout whose root is itself a HomeTodayItemView and exposes that view as both rootView
 * and item. Both inflate overloads end in bind, which only casts the root, so the two fields
 * always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeTodayItemView;

/**
 * Bindings for the {@code R.layout.P5} layout.
 */
public final class HomeTodayItemBinding implements ViewBinding {
  @NonNull
  public final HomeTodayItemView rootView;

  @NonNull
  public final HomeTodayItemView item;

  public HomeTodayItemBinding(@NonNull HomeTodayItemView rootView,
      @NonNull HomeTodayItemView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @NonNull
  @Override
  public HomeTodayItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTodayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTodayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view rather than the parent, while the
    // parent still supplies layout params. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.P5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTodayItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    HomeTodayItemView rootView_ = (HomeTodayItemView) rootView;
    return new HomeTodayItemBinding(rootView_, rootView_);
  }
}
