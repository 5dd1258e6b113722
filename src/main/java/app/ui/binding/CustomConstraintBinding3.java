/*
 * Wraps a layout that is a single CustomConstraintLayout with no child views bound, so the binding
 * exposes only its root. inflate loads the layout and passes it to bind, which checks it and casts
 * it.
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

public final class CustomConstraintBinding3 implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  public CustomConstraintBinding3(@NonNull CustomConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConstraintBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConstraintBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.f8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConstraintBinding3 bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test, which throws with the
    // message "rootView", and the cast below, which fails if the root is not a
    // CustomConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomConstraintBinding3((CustomConstraintLayout) rootView);
  }
}
