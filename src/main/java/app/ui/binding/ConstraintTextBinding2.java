/*
 * Binds a ConstraintLayout with two plain marker views and seven text views, and exposes each as a
 * final field. inflate loads the layout and passes the root to bind. bind checks nine IDs one
 * after another and stops at the first that findViewById cannot resolve, naming it in a
 * NullPointerException. The constructor receives the views in the same order bind finds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ConstraintTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID is accepted and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View itemCredit;

  /**
   * Also a plain View, found by its own ID separately from itemCredit.
   */
  @NonNull
  public final View itemDebt;

  @NonNull
  public final TextView itemDetailInfoLevel;

  @NonNull
  public final TextView itemDetailUser;

  @NonNull
  public final TextView itemDetailValue;

  @NonNull
  public final TextView itemDetailValueUnit;

  @NonNull
  public final TextView itemDetailWallet;

  @NonNull
  public final TextView itemDetailWalletPrice;

  @NonNull
  public final TextView itemDetailWalletText;

  public ConstraintTextBinding2(@NonNull ConstraintLayout rootView, @NonNull View itemCredit,
      @NonNull View itemDebt, @NonNull TextView itemDetailInfoLevel,
      @NonNull TextView itemDetailUser, @NonNull TextView itemDetailValue,
      @NonNull TextView itemDetailValueUnit, @NonNull TextView itemDetailWallet,
      @NonNull TextView itemDetailWalletPrice, @NonNull TextView itemDetailWalletText) {
    this.rootView = rootView;
    this.itemCredit = itemCredit;
    this.itemDebt = itemDebt;
    this.itemDetailInfoLevel = itemDetailInfoLevel;
    this.itemDetailUser = itemDetailUser;
    this.itemDetailValue = itemDetailValue;
    this.itemDetailValueUnit = itemDetailValueUnit;
    this.itemDetailWallet = itemDetailWallet;
    this.itemDetailWalletPrice = itemDetailWalletPrice;
    this.itemDetailWalletText = itemDetailWalletText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params; the
    // addView below adds it only when asked.
    View root = inflater.inflate(R.layout.h1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTextBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each of the nine lookups, so on a miss it names the failing view; for
    // example, if the first four are found and the value text is absent, id is R.id.g9 when the
    // block exits.
    missingId: {
      id = R.id.b5;
      View itemCredit = rootView.findViewById(id);
      if (itemCredit == null) {
        break missingId;
      }

      id = R.id.v5;
      View itemDebt = rootView.findViewById(id);
      if (itemDebt == null) {
        break missingId;
      }

      id = R.id.D5;
      TextView itemDetailInfoLevel = rootView.findViewById(id);
      if (itemDetailInfoLevel == null) {
        break missingId;
      }

      id = R.id.S5;
      TextView itemDetailUser = rootView.findViewById(id);
      if (itemDetailUser == null) {
        break missingId;
      }

      id = R.id.g9;
      TextView itemDetailValue = rootView.findViewById(id);
      if (itemDetailValue == null) {
        break missingId;
      }

      id = R.id.h9;
      TextView itemDetailValueUnit = rootView.findViewById(id);
      if (itemDetailValueUnit == null) {
        break missingId;
      }

      id = R.id.i9;
      TextView itemDetailWallet = rootView.findViewById(id);
      if (itemDetailWallet == null) {
        break missingId;
      }

      id = R.id.j9;
      TextView itemDetailWalletPrice = rootView.findViewById(id);
      if (itemDetailWalletPrice == null) {
        break missingId;
      }

      id = R.id.s9;
      TextView itemDetailWalletText = rootView.findViewById(id);
      if (itemDetailWalletText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root, even though every
      // child lookup has already succeeded.
      return new ConstraintTextBinding2((ConstraintLayout) rootView, itemCredit, itemDebt, itemDetailInfoLevel, itemDetailUser, itemDetailValue, itemDetailValueUnit, itemDetailWallet, itemDetailWalletPrice, itemDetailWalletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the missing ID rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
