/*
 * Binds a layout whose only view of interest is its root, a FooterLayout, so the holder carries
 * that single reference. inflate creates the layout and defers to bind, which needs no child
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.header.FooterLayout;

public final class FooterBinding implements ViewBinding {
  @NonNull
  public final FooterLayout rootView;

  public FooterBinding(@NonNull FooterLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FooterLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check turns a null root into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterBinding((FooterLayout) rootView);
  }
}
