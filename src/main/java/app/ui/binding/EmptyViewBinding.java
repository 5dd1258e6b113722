/*
 * Wraps an inflated layout with no bound children; the binding carries only the root, which may be
 * of any View type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public EmptyViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.D3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with an NPE that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast and no lookups happen, so any non-null view is accepted as the root.
    return new EmptyViewBinding(rootView);
  }
}
