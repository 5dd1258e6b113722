/*
 * Binds a card layout whose root LinearLayout holds top and bottom ConstraintLayout panels and two
 * ImageViews. inflate builds the view from the layout resource and hands it to bind. bind looks up
 * each child by id and stops at the first one that is absent, so the resulting binding is only a
 * holder of final references to views that were all found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  public ConstraintCardBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout bottomPanel,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
    this.root = root;
    this.bottomPanel = bottomPanel;
    this.topPanel = topPanel;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the view gets layout params; it is not attached here. It is
    // added below only when attachToParent is true, and that case needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.X8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step sets id before its lookup, so a break leaves id naming the view
    // that was not found and jumps to the throw after the block. A successful pass returns from
    // inside the block.
    missingId: {
      id = R.id.rm;
      ConstraintLayout topPanel = rootView.findViewById(R.id.rm);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.Fm;
      ConstraintLayout bottomPanel = rootView.findViewById(R.id.Fm);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.Br;
      ImageView leftIcon = rootView.findViewById(R.id.Br);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.Qr;
      ImageView rightIcon = rootView.findViewById(R.id.Qr);
      if (rightIcon == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ConstraintCardBinding((LinearLayout) rootView, topPanel, bottomPanel, leftIcon, rightIcon);
    }
    // Turns the numeric id into its resource entry name so the exception names the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
