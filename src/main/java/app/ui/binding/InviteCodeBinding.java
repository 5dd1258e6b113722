/*
 * Holds the views of layout a6. Its root is a CustomConstraintLayout containing a checkbox, an
 * invite-code input view, a phone input view, three text views, an image view and a linear layout.
 * Either inflate path produces the root and passes it to bind. bind resolves eight child ids in
 * sequence and throws on the first one that is absent. The resulting fields are final and set only
 * through the constructor, so a caller can read agreeCheckBox, inviteCodeInput or phoneInput
 * directly without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.InviteCodeInputView;
import cn.jaldenex.widget.input.PhoneInputView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class InviteCodeBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final InviteCodeInputView inviteCodeInput;

  @NonNull
  public final PhoneInputView phoneInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView footerText;

  public InviteCodeBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull InviteCodeInputView inviteCodeInput, @NonNull PhoneInputView phoneInput,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.firstText = firstText;
    this.secondText = secondText;
    this.inviteCodeInput = inviteCodeInput;
    this.phoneInput = phoneInput;
    this.icon = icon;
    this.container = container;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the view is added at most once, by the branch below; the
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.a6, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCodeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so the exception after the block names exactly the view
    // that was missing. If P3 through om are all found but bt is not, the break leaves id equal to
    // R.id.bt, and Jt and rL are never searched.
    missingId: {
      id = R.id.P3;
      CheckBox agreeCheckBox = (CheckBox) rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.lm;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.mm;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.nm;
      // The custom input views are cast from the lookup result. A view carrying this id but of
      // another type throws ClassCastException, not the missing-view exception.
      InviteCodeInputView inviteCodeInput = (InviteCodeInputView) rootView.findViewById(id);
      if (inviteCodeInput == null) {
        break missingId;
      }

      id = R.id.om;
      PhoneInputView phoneInput = (PhoneInputView) rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.bt;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Jt;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rL;
      TextView footerText = (TextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a CustomConstraintLayout fails here even
      // when all eight children exist.
      return new InviteCodeBinding((CustomConstraintLayout) rootView, agreeCheckBox, firstText,
          secondText, inviteCodeInput, phoneInput, icon, container, footerText);
    }
    // The message is built from the resource name of the failing id, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
