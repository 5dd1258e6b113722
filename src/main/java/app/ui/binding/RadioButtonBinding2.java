/*
 * Binds a layout whose entire content is a single RadioButton, with no children to look up.
 * inflate creates that view and bind only checks it and casts it, so the binding's root is the
 * inflated RadioButton itself.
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

public final class RadioButtonBinding2 implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public RadioButtonBinding2(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view rather than the parent, since attachToRoot is false. Attachment,
    // if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.U8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding2 bind(@NonNull View rootView) {
    // The explicit null check raises a NullPointerException that names the parameter. This check
    // and the cast below are all the work bind does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton fails here with ClassCastException.
    return new RadioButtonBinding2((RadioButton) rootView);
  }
}
