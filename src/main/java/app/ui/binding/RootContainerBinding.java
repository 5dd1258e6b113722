/*
 * Wraps a layout whose root is a CustomConstraintLayout without looking up any children, so the
 * object holds only the root. Either inflate overload inflates the layout and passes its root to
 * bind. bind throws a NullPointerException if given null and otherwise casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class RootContainerBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  public RootContainerBinding(@NonNull CustomConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is added to parent first, so parent must be non-null in
    // that case.
    return bind(root);
  }

  @NonNull
  public static RootContainerBinding bind(@NonNull View rootView) {
    // Rejects null explicitly despite the @NonNull annotation, since the annotation alone does not
    // stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CustomConstraintLayout throws ClassCastException here.
    return new RootContainerBinding((CustomConstraintLayout) rootView);
  }
}
