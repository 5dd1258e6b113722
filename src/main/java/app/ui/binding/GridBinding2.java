/*
 * Binds the S4 layout: a CustomConstraintLayout root with a CustomGridLayout under Ci and a
 * TextView under Di. inflate and bind form one path; bind either returns a binding with both
 * children set or throws, naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;
import com.garnorio.widget.custom.CustomGridLayout;

/**
 * View binding for {@code R.layout.S4}.
 */
public final class GridBinding2 implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout root;

  @NonNull
  public final CustomGridLayout gridLayout;

  @NonNull
  public final TextView emptyView;

  public GridBinding2(@NonNull CustomConstraintLayout root,
      @NonNull CustomGridLayout gridLayout, @NonNull TextView emptyView) {
    this.root = root;
    this.gridLayout = gridLayout;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GridBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only feeds layout params to the inflater; addView attaches afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.S4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Ci;
      // The grid is checked first, so when both Ci and Di are missing only Ci appears in the
      // exception.
      CustomGridLayout gridLayout = rootView.findViewById(R.id.Ci);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.Di;
      TextView emptyView = rootView.findViewById(R.id.Di);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported ahead of
      // a wrong root type.
      return new GridBinding2((CustomConstraintLayout) rootView, gridLayout, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
