/*
 * Binds the t2 layout: a ConstraintLayout root holding a TextView and a divider view, both
 * required. inflate creates the tree, attaches it if asked, and hands it to bind. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first ID it cannot find.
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

/**
 * ViewBinding for {@code t2.xml} layout.
 */
public final class ConstraintTextBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Kept as a plain View, so bind accepts a view of any type with this ID.
   */
  @NonNull
  public final View divider;

  public ConstraintTextBinding4(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the view is added below only when attachToParent is true;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.t2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTextBinding4 bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting: kM is checked first, so it is the ID named when both kM
      // and YM are absent.
      id = R.id.kM;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.YM;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes last, after both children are found.
      return new ConstraintTextBinding4((ConstraintLayout) rootView, textView, divider);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
