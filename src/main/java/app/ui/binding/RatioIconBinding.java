/*
 * Gives typed access to a title text, a RatioColorFilterImageView icon, a subtitle text and an
 * action text within a layout rooted in a LinearLayout. inflate loads the layout, optionally adds
 * it to a parent, and passes the root to bind. bind checks the four children in that order and
 * throws on the first missing one, using its resource name.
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

import com.garnorio.views.icon.RatioColorFilterImageView;

/**
 * Represents the layout <code>w1.xml</code>.
 *
 * @see R.layout#w1
 */
public final class RatioIconBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  /** @see R.id#U5 */
  @NonNull
  public final TextView titleView;

  /** @see R.id#l8 */
  @NonNull
  public final RatioColorFilterImageView iconView;

  /** @see R.id#J8 */
  @NonNull
  public final TextView subtitleView;

  /** @see R.id#Z8 */
  @NonNull
  public final TextView actionView;

  /**
   * Stores the given views with no checks, so callers building it directly must supply the
   * non-null views the annotations require.
   */
  public RatioIconBinding(
      @NonNull LinearLayout root,
      @NonNull TextView titleView,
      @NonNull RatioColorFilterImageView iconView,
      @NonNull TextView subtitleView,
      @NonNull TextView actionView) {
    this.root = root;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RatioIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioIconBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w1, parent, false);
    // The view is added before bind runs, so if bind throws, the layout stays attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.U5;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.l8;
      // findViewById infers the target type, so a view with this ID but of another class throws
      // ClassCastException here rather than breaking out.
      RatioColorFilterImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.J8;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.Z8;
      TextView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      return new RatioIconBinding(
          (LinearLayout) rootView, titleView, iconView, subtitleView, actionView);
    }
    // Builds a readable message from the failing ID; for example, a missing subtitle makes the
    // message end with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
