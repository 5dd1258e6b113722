/*
 * Bundles the label text, phone input and password input that layout I2 places under a
 * LinearLayout root. The inflate overloads load the layout and delegate to bind. bind resolves Vc,
 * Wc and Xc in that order and passes them to the constructor along with the cast root.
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
import cn.jaldenex.widget.input.PhoneInputView;
import cn.jaldenex.widget.input.PwdInputView;

public final class PhoneAndPwdInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final PhoneInputView phoneInput;

  @NonNull
  public final PwdInputView pwdInput;

  public PhoneAndPwdInputBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull PhoneInputView phoneInput, @NonNull PwdInputView pwdInput) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.phoneInput = phoneInput;
    this.pwdInput = pwdInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneAndPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneAndPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root even when a parent is
    // given; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.I2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneAndPwdInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order Vc, Wc, Xc and stop at the first null. For example, if Wc and Xc
    // are both missing, the exception names only Wc.
    missingId: {
      TextView labelText = rootView.findViewById(R.id.Vc);
      if (labelText == null) {
        id = R.id.Vc;
        break missingId;
      }
      PhoneInputView phoneInput = rootView.findViewById(R.id.Wc);
      if (phoneInput == null) {
        id = R.id.Wc;
        break missingId;
      }
      PwdInputView pwdInput = rootView.findViewById(R.id.Xc);
      if (pwdInput == null) {
        id = R.id.Xc;
        break missingId;
      }
      // All three children are non-null at this point; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PhoneAndPwdInputBinding((LinearLayout) rootView, labelText, phoneInput, pwdInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
