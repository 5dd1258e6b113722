/*
 * Inflates or wraps the s2 layout and exposes its root LinearLayout, a nested ViewRootBinding
 * built from the tc child, and the vc caption TextView. Both inflate overloads end in bind, which
 * looks the children up under the given root and throws a NullPointerException naming the first
 * one it cannot find.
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

/**
 * View binding for {@code R.layout.s2}.
 */
public final class ContainerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ViewRootBinding headerBinding;

  @NonNull
  public final TextView captionView;

  public ContainerItemBinding(@NonNull LinearLayout root, @NonNull ViewRootBinding headerBinding,
      @NonNull TextView captionView) {
    this.root = root;
    this.headerBinding = headerBinding;
    this.captionView = captionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attaching is done by
    // addView only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tc;
      View headerBinding = rootView.findViewById(R.id.tc);
      if (headerBinding == null) {
        break missingId;
      }
      // The header child is wrapped in its own binding before vc is checked, so anything this call
      // throws surfaces ahead of a missing caption.
      ViewRootBinding binding_headerBinding = ViewRootBinding.bind(headerBinding);

      id = R.id.vc;
      TextView captionView = rootView.findViewById(R.id.vc);
      if (captionView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ContainerItemBinding((LinearLayout) rootView, binding_headerBinding, captionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
