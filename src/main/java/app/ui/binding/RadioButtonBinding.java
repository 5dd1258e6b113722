/*
 * Wraps a RadioButton that is itself the whole R.layout.r7 layout; inflate builds it and bind
 * checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class RadioButtonBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public RadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the RadioButton rather than parent, which the
    // cast in bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.r7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    // Null gives a NullPointerException with the message rootView; any other view type gives a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RadioButtonBinding((RadioButton) rootView);
  }
}
