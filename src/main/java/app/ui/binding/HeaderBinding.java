/*
 * Binds a layout whose root is a HeaderLayout and which exposes no child views: inflate builds it
 * and bind only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.header.HeaderLayout;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final HeaderLayout rootView;

  public HeaderBinding(@NonNull HeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; addView attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.B8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard, and it names the
    // parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a HeaderLayout.
    return new HeaderBinding((HeaderLayout) rootView);
  }
}
