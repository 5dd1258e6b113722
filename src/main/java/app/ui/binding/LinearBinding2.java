/*
 * Wraps a layout whose root is a LinearLayout and binds no child views. inflate loads the layout
 * and passes it to bind, which checks the root for null and casts it.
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

public final class LinearBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the view when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.O2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearBinding2 bind(@NonNull View rootView) {
    // There are no child IDs to resolve, so a null root fails here with the message "rootView",
    // and a root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearBinding2((LinearLayout) rootView);
  }
}
