/*
 * Inflates R.layout.w0, or takes a copy of it that is already inflated, and holds typed references
 * to its LinearLayout root and six children: a title text, a hint text, a close icon, an edit
 * text, an id-number input and a name input. Both inflate methods end in bind. bind looks the
 * children up by id in a fixed order and builds the binding only when all six are found. Otherwise
 * it throws a NullPointerException that names the first id it could not find.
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
import cn.jaldenex.widget.input.IdNumberInputView;
import cn.jaldenex.widget.input.NameInputView;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class FormInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView inputHint;

  @NonNull
  public final RatioColorFilterImageView inputClose;

  @NonNull
  public final TextView inputEdit;

  @NonNull
  public final IdNumberInputView inputIdNumber;

  @NonNull
  public final NameInputView inputName;

  public FormInputBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView inputHint, @NonNull RatioColorFilterImageView inputClose,
      @NonNull TextView inputEdit, @NonNull IdNumberInputView inputIdNumber,
      @NonNull NameInputView inputName) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.inputHint = inputHint;
    this.inputClose = inputClose;
    this.inputEdit = inputEdit;
    this.inputIdNumber = inputIdNumber;
    this.inputName = inputName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new root rather than the
    // parent. A parent, when given, only supplies layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.w0, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so attaching needs
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so after a break id holds the view that came back
    // null. For example, if the hint and the name input are both absent, the message reports
    // R.id.D5, because the hint is checked first.
    missingId: {
      id = R.id.a5;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.D5;
      TextView inputHint = (TextView) rootView.findViewById(id);
      if (inputHint == null) {
        break missingId;
      }

      id = R.id.K5;
      RatioColorFilterImageView inputClose = (RatioColorFilterImageView) rootView.findViewById(id);
      if (inputClose == null) {
        break missingId;
      }

      id = R.id.s9;
      TextView inputEdit = (TextView) rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.X9;
      IdNumberInputView inputIdNumber = (IdNumberInputView) rootView.findViewById(id);
      if (inputIdNumber == null) {
        break missingId;
      }

      id = R.id.aa;
      NameInputView inputName = (NameInputView) rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // even after every child is found.
      return new FormInputBinding((LinearLayout) rootView, titleView, inputHint, inputClose,
          inputEdit, inputIdNumber, inputName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
