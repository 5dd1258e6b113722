/*
 * Binds the k8 layout, whose root is itself a PointView and the only view exposed. bind checks for
 * null and casts the root, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.PointView;

/**
 * ViewBinding for {@code k8.xml} layout.
 */
public final class PointViewBinding implements ViewBinding {
  @NonNull
  public final PointView rootView;

  public PointViewBinding(@NonNull PointView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PointView getRoot() {
    return rootView;
  }

  @NonNull
  public static PointViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the addView below; parent here supplies layout params.
    View root = inflater.inflate(R.layout.k8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointViewBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is reported directly with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PointView fails with ClassCastException.
    return new PointViewBinding((PointView) rootView);
  }
}
