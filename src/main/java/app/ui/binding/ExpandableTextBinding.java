/*
 * Binds an inflated layout whose root is a LinearLayout to typed fields: inflate builds the tree
 * and bind resolves three required children by id, after which the constructor stores them
 * alongside the root. If any child is absent, bind throws a NullPointerException naming the first
 * missing id.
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
import cn.jaldenex.widget.text.ExpandableTextView;

public final class ExpandableTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final ExpandableTextView textContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout viewExpand;

  /**
   * When created through bind, rootView and linearContent receive the same object; the parameter
   * order differs from the field order.
   */
  public ExpandableTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearContent, @NonNull TextView textTitle,
      @NonNull ExpandableTextView textContent, @NonNull LinearLayout viewExpand) {
    this.rootView = rootView;
    this.linearContent = linearContent;
    this.textTitle = textTitle;
    this.textContent = textContent;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.B7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTextBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // linearContent is the root itself, not a child, so no id is set or checked for it; a root
      // that is not a LinearLayout fails here with ClassCastException before any lookup.
      LinearLayout linearContent = (LinearLayout) rootView;

      // Lookups run in this order, so when two children are missing only the first, fu, is
      // reported.
      id = R.id.fu;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.gu;
      ExpandableTextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.ou;
      LinearLayout viewExpand = rootView.findViewById(id);
      if (viewExpand == null) {
        break missingId;
      }

      return new ExpandableTextBinding((LinearLayout) rootView, linearContent, textTitle,
          textContent, viewExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
