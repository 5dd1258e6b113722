/*
 * Gives typed access to a dialog layout that has a ConstraintLayout root, three text views, an
 * update button and two dividers. inflate builds the view tree and passes its root to bind. bind
 * finds each child by id in a fixed order and either throws, naming the first id that is absent,
 * or calls the constructor with every view it found. Callers then show getRoot and work with the
 * fields.
 */
package cn.jaldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.AppUpdateBtn;

public final class DlgAppUpdateNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AppUpdateBtn updateButton;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View bottomDivider;

  /**
   * Only stores the views and checks nothing, so the guarantee that they are non-null comes from
   * bind.
   */
  public DlgAppUpdateNewBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull TextView titleText, @NonNull TextView contentText,
      @NonNull AppUpdateBtn updateButton, @NonNull TextView versionText,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.contentText = contentText;
    this.updateButton = updateButton;
    this.versionText = versionText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAppUpdateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAppUpdateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. A given parent only supplies layout params, and addView
    // attaches the root afterwards when asked. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAppUpdateNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the view that failed.
    // For example, if the first two lookups succeed and the third returns null, the message names
    // the third id.
    missingId: {
      id = R.id.s3;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.w3;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.x3;
      AppUpdateBtn updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.y3;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.rS;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must itself be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new DlgAppUpdateNewBinding((ConstraintLayout) rootView, topDivider, titleText,
          contentText, updateButton, versionText, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
