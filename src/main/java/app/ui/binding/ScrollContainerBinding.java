/*
 * Wraps a layout whose root is a CustomNestedScrollView; no child views are looked up, so the root
 * is the only reference held. The inflate overloads inflate the layout and hand the root to bind.
 * bind rejects null with a NullPointerException and casts anything else to the root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomNestedScrollView;

public final class ScrollContainerBinding implements ViewBinding {
  @NonNull
  public final CustomNestedScrollView rootView;

  public ScrollContainerBinding(@NonNull CustomNestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.r3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContainerBinding bind(@NonNull View rootView) {
    // Catches a null root with a message naming the argument, because the @NonNull annotation does
    // not check anything at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ScrollContainerBinding((CustomNestedScrollView) rootView);
  }
}
