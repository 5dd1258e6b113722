/*
 * Binds the T6 layout, whose LinearLayout root is the only view exposed. bind does no child
 * lookups; it only checks for null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * ViewBinding for {@code T6.xml} layout.
 */
public final class LinearLayoutBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearLayoutBinding4(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done below when requested.
    View root = inflater.inflate(R.layout.T6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutBinding4 bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure this method reports itself,
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails with ClassCastException.
    return new LinearLayoutBinding4((LinearLayout) rootView);
  }
}
