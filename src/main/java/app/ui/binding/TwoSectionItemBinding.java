/*
 * Binds a LinearLayout holding two sections, a divider and a label; each section is itself a
 * layout with its own ViewRootBinding. bind finds each child by ID in order and binds each section
 * view with ViewRootBinding.bind as soon as it is found. The finished binding exposes these nested
 * bindings rather than the raw section views.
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

public final class TwoSectionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewRootBinding leftItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewRootBinding rightItem;

  @NonNull
  public final TextView label;

  public TwoSectionItemBinding(@NonNull LinearLayout rootView, @NonNull ViewRootBinding leftItem,
      @NonNull View divider, @NonNull ViewRootBinding rightItem, @NonNull TextView label) {
    this.rootView = rootView;
    this.leftItem = leftItem;
    this.divider = divider;
    this.rightItem = rightItem;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.qc;
      View leftItem = rootView.findViewById(id);
      if (leftItem == null) {
        break missingId;
      }
      // The section is bound as soon as it is found, before the divider lookup. Whatever
      // ViewRootBinding.bind throws for this view propagates directly and is not turned into the
      // missing-view message below.
      ViewRootBinding binding_leftItem = ViewRootBinding.bind(leftItem);

      id = R.id.sc;
      // The divider is kept as a plain View; only its presence is checked, with no cast to a
      // narrower type.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tc;
      View rightItem = rootView.findViewById(id);
      if (rightItem == null) {
        break missingId;
      }
      ViewRootBinding binding_rightItem = ViewRootBinding.bind(rightItem);

      id = R.id.vc;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Passes the nested bindings, not the section views, so callers reach section children
      // through leftItem and rightItem.
      return new TwoSectionItemBinding((LinearLayout) rootView, binding_leftItem, divider,
          binding_rightItem, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
