/*
 * Wraps an inflated layout whose root is a LinearLayout and that has one required LinearLayout
 * child: inflate builds the tree, bind finds the child by id and the constructor stores both.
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

public final class LinearPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBody;

  public LinearPairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearBody) {
    this.rootView = rootView;
    this.linearBody = linearBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done below with addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.k6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearPairBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.Nm;
      LinearLayout linearBody = rootView.findViewById(id);
      if (linearBody == null) {
        break missingId;
      }

      // linearBody is a child found by id, distinct from the root; the cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new LinearPairBinding((LinearLayout) rootView, linearBody);
    }
    // Reached only when Nm is not found; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
