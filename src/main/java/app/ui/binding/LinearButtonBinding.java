/*
 * Binds a LinearLayout root and three children found by ID: an ActivateImageView and two Buttons.
 * inflate creates the tree without attaching it, optionally adds it to the parent, and hands it to
 * bind. bind resolves iconView, then negativeButton, then positiveButton, and throws on the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.ActivateImageView;

public final class LinearButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActivateImageView iconView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  public LinearButtonBinding(@NonNull LinearLayout rootView, @NonNull ActivateImageView iconView,
      @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater pick fitting layout params while
    // still returning the inflated root itself.
    View root = inflater.inflate(R.layout.V1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearButtonBinding bind(@NonNull View rootView) {
    // Because id is set before each lookup, after a break it holds exactly the ID that returned
    // null.
    int id;
    missingId: {
      // Order matters only for reporting. If iconView and a button are both missing, only
      // iconView's ID appears in the exception.
      id = R.id.n0;
      ActivateImageView iconView = (ActivateImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.h3;
      Button negativeButton = (Button) rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.x3;
      Button positiveButton = (Button) rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a
      // non-LinearLayout root fails here with ClassCastException.
      return new LinearButtonBinding((LinearLayout) rootView, iconView, negativeButton,
          positiveButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
