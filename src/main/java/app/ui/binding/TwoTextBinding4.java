/*
 * Binds a layout that is a single TextView and exposes it under two names, rootView and secondary.
 * bind checks the root for null, casts it once, and passes the same object for both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class TwoTextBinding4 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView secondary;

  public TwoTextBinding4(@NonNull TextView rootView, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.X3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding4 bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView secondary = (TextView) rootView;

    // Both arguments are the one cast view, so text set through secondary shows on getRoot() as
    // well, and the reverse.
    return new TwoTextBinding4(secondary, secondary);
  }
}
