/*
 * Binds a CustomConstraintLayout holding two line views, a LinearLayout container, a title
 * TextView and a shade view. inflate loads the layout and passes its root to bind. bind looks up
 * the five children in a fixed order and throws a NullPointerException naming the first one
 * missing. The constructor takes the children in lookup order, which differs from the order the
 * fields are declared.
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

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CustomConstraintDetailBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerOwner;

  @NonNull
  public final View detailBottomLineView;

  @NonNull
  public final View detailTopLineView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topShadeView;

  /**
   * Parameter order is top line, bottom line, container, title, then shade; both line views are
   * plain View, so swapping them would compile but store each under the wrong field.
   */
  public CustomConstraintDetailBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull View detailTopLineView, @NonNull View detailBottomLineView,
      @NonNull LinearLayout containerOwner, @NonNull TextView titleTextView,
      @NonNull View topShadeView) {
    this.rootView = rootView;
    this.detailTopLineView = detailTopLineView;
    this.detailBottomLineView = detailBottomLineView;
    this.containerOwner = containerOwner;
    this.titleTextView = titleTextView;
    this.topShadeView = topShadeView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConstraintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConstraintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses the parent for layout params; the addView
    // below attaches the view once when asked.
    View root = inflater.inflate(R.layout.L0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConstraintDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the ID that failed; for example, if both lines are found but the
    // container is not, id is R.id.q6 when the block exits.
    missingId: {
      id = R.id.o6;
      View detailTopLineView = rootView.findViewById(id);
      if (detailTopLineView == null) {
        break missingId;
      }

      id = R.id.p6;
      View detailBottomLineView = rootView.findViewById(id);
      if (detailBottomLineView == null) {
        break missingId;
      }

      id = R.id.q6;
      LinearLayout containerOwner = rootView.findViewById(id);
      if (containerOwner == null) {
        break missingId;
      }

      id = R.id.u6;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.v6;
      View topShadeView = rootView.findViewById(id);
      if (topShadeView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind gets a view that is not a
      // CustomConstraintLayout.
      return new CustomConstraintDetailBinding((CustomConstraintLayout) rootView, detailTopLineView, detailBottomLineView, containerOwner, titleTextView, topShadeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
