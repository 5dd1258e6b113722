/*
 * Gathers nine child views of a LinearLayout-rooted layout into final fields: two
 * CustomConstraintLayouts, an EditText, two ImageViews, a plain View, a PhoneInputView, a
 * VerificationCodeInputView and a VerificationCodeTimeView. inflate builds the tree and calls
 * bind. bind resolves the ids one at a time in field order and stops at the first that is absent,
 * throwing with that id's resource name. The binding keeps no other state; callers reach the views
 * through the public fields or getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.PhoneInputView;
import cn.jaldenex.widget.input.VerificationCodeInputView;
import cn.jaldenex.widget.input.VerificationCodeTimeView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class LoginPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomConstraintLayout phoneLayout;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final CustomConstraintLayout codeLayout;

  @NonNull
  public final PhoneInputView phoneInput;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final VerificationCodeInputView codeInput;

  @NonNull
  public final VerificationCodeTimeView codeTimer;

  public LoginPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CustomConstraintLayout phoneLayout, @NonNull EditText phoneEdit,
      @NonNull ImageView clearIcon, @NonNull CustomConstraintLayout codeLayout,
      @NonNull PhoneInputView phoneInput, @NonNull ImageView sendIcon, @NonNull View divider,
      @NonNull VerificationCodeInputView codeInput, @NonNull VerificationCodeTimeView codeTimer) {
    this.rootView = rootView;
    this.phoneLayout = phoneLayout;
    this.phoneEdit = phoneEdit;
    this.clearIcon = clearIcon;
    this.codeLayout = codeLayout;
    this.phoneInput = phoneInput;
    this.sendIcon = sendIcon;
    this.divider = divider;
    this.codeInput = codeInput;
    this.codeTimer = codeTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because false keeps the root detached; when
    // attachToParent is true the root is added to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.E6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPhoneBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // findViewById searches the root and all its descendants, so each id is found at any depth,
    // including inside the two constraint layouts. Only presence is checked, not which container
    // holds it, and a view of the wrong class fails with ClassCastException at its assignment.
    missingId: {
      id = R.id.Go;
      CustomConstraintLayout phoneLayout = rootView.findViewById(R.id.Go);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.Ho;
      EditText phoneEdit = rootView.findViewById(R.id.Ho);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.Io;
      ImageView clearIcon = rootView.findViewById(R.id.Io);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.Jo;
      CustomConstraintLayout codeLayout = rootView.findViewById(R.id.Jo);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.Ko;
      PhoneInputView phoneInput = rootView.findViewById(R.id.Ko);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.Lo;
      ImageView sendIcon = rootView.findViewById(R.id.Lo);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.Mo;
      // Typed only as View, so any widget class with this id is accepted.
      View divider = rootView.findViewById(R.id.Mo);
      if (divider == null) {
        break missingId;
      }

      id = R.id.No;
      VerificationCodeInputView codeInput = rootView.findViewById(R.id.No);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.Oo;
      VerificationCodeTimeView codeTimer = rootView.findViewById(R.id.Oo);
      if (codeTimer == null) {
        break missingId;
      }

      // All nine lookups must pass before this line. For example, a layout lacking only the timer
      // id passes eight checks and then fails reporting that id. The root cast here can still
      // throw ClassCastException if the root is not a LinearLayout.
      return new LoginPhoneBinding((LinearLayout) rootView, phoneLayout, phoneEdit, clearIcon,
          codeLayout, phoneInput, sendIcon, divider, codeInput, codeTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
