/*
 * Wraps a progress layout whose ConstraintLayout root holds a custom circular progress bar, a
 * standard ProgressBar, an icon and a title. inflate creates the view tree from one fixed layout
 * and hands it to bind. bind finds the four children by ID and stores them in final fields. A
 * layout missing any of them makes bind throw instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomCircleProgressBar;

public final class CircleProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomCircleProgressBar circleProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public CircleProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircleProgressBar circleProgress, @NonNull ProgressBar progressBar,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.progressBar = progressBar;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.W8, parent, false);
    // Adding the view after inflation keeps root pointing at the inflated view, which bind needs
    // as its root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before testing. If circleProgress is found but progressBar is null, the
    // break leaves id at R.id.g4 and the thrown message names that ID.
    missingId: {
      id = R.id.f4;
      CustomCircleProgressBar circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.g4;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Jr;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bL;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CircleProgressBinding((ConstraintLayout) rootView, circleProgress, progressBar,
          icon, title);
    }
    // getResourceName turns the numeric ID into its package-qualified type/entry name for the
    // error text, so a layout mismatch can be traced to one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
