/*
 * Exposes the single ItemWeightWidget inside a LinearLayout root from layout J5. inflate creates
 * the tree and calls bind, which looks up child ke and casts the root. If the child is missing,
 * bind throws instead of returning a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.text.tabwidget.ItemWeightWidget;

public final class ItemWeightWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemWeightWidget weightWidget;

  public ItemWeightWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ItemWeightWidget weightWidget) {
    this.rootView = rootView;
    this.weightWidget = weightWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root; the parent, if any, only
    // supplies layout params until addView below runs.
    View root = inflater.inflate(R.layout.J5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null rootView throws NullPointerException here from the method call itself, since there
      // is no explicit check as in the root-only bindings.
      ItemWeightWidget weightWidget = rootView.findViewById(R.id.ke);
      if (weightWidget == null) {
        id = R.id.ke;
        break missingId;
      }
      // The root is cast only after ke is found, so a non-LinearLayout root throws
      // ClassCastException at this point.
      return new ItemWeightWidgetBinding((LinearLayout) rootView, weightWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
