/*
 * Holds typed references to a title text, a subtitle text and a DatePicker inside one inflated
 * layout whose root is a CustomConstraintLayout. The inflate overloads load that layout and hand
 * the result to bind, and bind can also be called on a root inflated elsewhere. bind resolves each
 * child by ID in a fixed order. It returns an instance only when all three are found, and
 * otherwise throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * Represents the layout <code>B0.xml</code>.
 *
 * @see R.layout#B0
 */
public final class DatePickerBinding implements ViewBinding {

  /**
   * This is the same view bind searched, and getRoot returns it so callers can add the whole
   * layout to a hierarchy.
   */
  @NonNull
  public final CustomConstraintLayout root;

  /** @see R.id#W5 */
  @NonNull
  public final TextView titleView;

  /** @see R.id#X5 */
  @NonNull
  public final TextView subtitleView;

  /** @see R.id#Y5 */
  @NonNull
  public final DatePicker datePicker;

  public DatePickerBinding(
      @NonNull CustomConstraintLayout root,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull DatePicker datePicker) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attach stays false so
    // the returned view is the layout root rather than the parent. A true attachToParent therefore
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break out of the block leaves the failing ID here for
    // the error message.
    int id;
    missingId: {
      id = R.id.W5;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.X5;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.Y5;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // The root cast comes after the child checks, so a missing child is reported before a root
      // of the wrong type would raise ClassCastException.
      return new DatePickerBinding(
          (CustomConstraintLayout) rootView, titleView, subtitleView, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
