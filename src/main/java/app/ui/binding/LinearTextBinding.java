/*
 * Holds the left, center and right texts of a layout rooted in a LinearLayout. inflate loads the
 * layout and passes its root to bind. bind resolves the three texts in left, center, right order
 * and throws, naming the first missing ID, before any instance is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * Represents the layout <code>T7.xml</code>.
 *
 * @see R.layout#T7
 */
public final class LinearTextBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  /** @see R.id#TK */
  @NonNull
  public final TextView leftTextView;

  /** @see R.id#UK */
  @NonNull
  public final TextView centerTextView;

  /** @see R.id#VK */
  @NonNull
  public final TextView rightTextView;

  public LinearTextBinding(
      @NonNull LinearLayout root,
      @NonNull TextView leftTextView,
      @NonNull TextView centerTextView,
      @NonNull TextView rightTextView) {
    this.root = root;
    this.leftTextView = leftTextView;
    this.centerTextView = centerTextView;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent. The inflater uses the parent here only for
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.T7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Left is checked first, so if left and right are both missing, only the left ID is
      // reported.
      id = R.id.TK;
      TextView leftTextView = rootView.findViewById(id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.UK;
      TextView centerTextView = rootView.findViewById(id);
      if (centerTextView == null) {
        break missingId;
      }

      id = R.id.VK;
      TextView rightTextView = rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout is detected only once all
      // three children are present.
      return new LinearTextBinding(
          (LinearLayout) rootView, leftTextView, centerTextView, rightTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
