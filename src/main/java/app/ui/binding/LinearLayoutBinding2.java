/*
 * Wraps the LinearLayout root of R.layout.x8 and references no child views; inflate builds the
 * tree and bind checks and casts the root.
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

public final class LinearLayoutBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearLayoutBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for the cast in bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.x8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutBinding2 bind(@NonNull View rootView) {
    // Rejects null with the message rootView; a root that is not a LinearLayout fails the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LinearLayoutBinding2((LinearLayout) rootView);
  }
}
