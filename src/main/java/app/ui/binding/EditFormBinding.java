/*
 * Binds a form layout whose root is a CustomConstraintLayout holding two text labels and two
 * EditText inputs, each followed by a plain View. inflate creates the tree, optionally attaches
 * it, then calls bind. bind checks six children in a fixed order and stops at the first absent
 * one. All fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final EditText secondInputView;

  @NonNull
  public final View secondDividerView;

  /**
   * Arguments are positional and several share a type, so swapping titleView and labelView, or the
   * two inputs or the two dividers, still compiles but binds the wrong views.
   */
  public EditFormBinding(@NonNull CustomConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull EditText inputView, @NonNull View dividerView, @NonNull TextView labelView,
      @NonNull EditText secondInputView, @NonNull View secondDividerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.inputView = inputView;
    this.dividerView = dividerView;
    this.labelView = labelView;
    this.secondInputView = secondInputView;
    this.secondDividerView = secondDividerView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here; adding happens below so it is done
    // once.
    View root = inflater.inflate(R.layout.h2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups after the first failure never run: if Hb, Ib and Jb are found but Kb is not, Lb and
    // Mb are skipped and the exception names Kb.
    missingId: {
      id = R.id.Hb;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.Ib;
      EditText inputView = (EditText) rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.Jb;
      // Divider lookups accept any View type, so only presence is checked and no cast is needed.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.Kb;
      TextView labelView = (TextView) rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.Lb;
      EditText secondInputView = (EditText) rootView.findViewById(id);
      if (secondInputView == null) {
        break missingId;
      }

      id = R.id.Mb;
      View secondDividerView = rootView.findViewById(id);
      if (secondDividerView == null) {
        break missingId;
      }

      return new EditFormBinding((CustomConstraintLayout) rootView, titleView, inputView, dividerView, labelView, secondInputView, secondDividerView);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name; it throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
