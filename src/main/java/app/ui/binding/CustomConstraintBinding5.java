/*
 * Gives typed access to seven child views of one layout whose root is a CustomConstraintLayout.
 * Both inflate overloads end in bind, which resolves each child by ID in a fixed order. It builds
 * the binding only when every child is present, and otherwise throws an exception naming the first
 * ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CustomConstraintBinding5 implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvBtn;

  /**
   * Only stores references. Every argument should come from the same inflated tree so that the
   * fields stay consistent with getRoot.
   */
  public CustomConstraintBinding5(@NonNull CustomConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ImageView icon, @NonNull TextView price, @NonNull TextView time,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.divider = divider;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.icon = icon;
    this.price = price;
    this.time = time;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConstraintBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConstraintBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root itself, while parent
    // still supplies matching layout params. Attachment, if requested, happens manually
    // afterwards.
    View root = inflater.inflate(R.layout.o1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConstraintBinding5 bind(@NonNull View rootView) {
    int id;
    // Lookups run divider first and tvBtn last. A break leaves id set to the lookup that just
    // failed, which the final throw reports.
    missingId: {
      id = R.id.V2;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.p3;
      TextView fileName = (TextView) rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.q3;
      TextView fileSize = (TextView) rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.Es;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.yK;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.zK;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.hM;
      TextView tvBtn = (TextView) rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found, so a wrong root type
      // surfaces as a ClassCastException here, not as the missing-view error.
      return new CustomConstraintBinding5((CustomConstraintLayout) rootView, divider, fileName,
          fileSize, icon, price, time, tvBtn);
    }
    // Reached only through a break, so id always names a real lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
