/*
 * Exposes the root LinearLayout of one layout as the sole field, with no child views to resolve.
 * inflate creates and optionally attaches the tree, then bind wraps it after a null check.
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

public final class LinearRootBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearRootBinding4(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRootBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearRootBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRootBinding4 bind(@NonNull View rootView) {
    // Without child lookups, this check is what turns a null root into an immediate
    // NullPointerException naming the parameter rather than a failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearRootBinding4((LinearLayout) rootView);
  }
}
