/*
 * Wraps the root view of layout u6 as a typed view binding. inflate creates the view and hands it
 * to bind, which checks for null and casts the view to CustomConstraintLayout, the binding's only
 * view.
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

public final class CustomRootBinding2 implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout root;

  public CustomRootBinding2(@NonNull CustomConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomRootBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRootBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from
    // parent, and addView then attaches the view with them. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.u6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRootBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomRootBinding2((CustomConstraintLayout) rootView);
  }
}
