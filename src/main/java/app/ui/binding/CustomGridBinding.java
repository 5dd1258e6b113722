/*
 * Wraps an inflated layout whose root is itself a CustomGridLayout, exposing that one view under
 * two fields. Callers either inflate the layout through inflate, which hands the result to bind,
 * or pass an existing view straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomGridLayout;

public final class CustomGridBinding implements ViewBinding {
  @NonNull
  public final CustomGridLayout rootView;

  @NonNull
  public final CustomGridLayout grid;

  public CustomGridBinding(@NonNull CustomGridLayout rootView, @NonNull CustomGridLayout grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public CustomGridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, even when a parent is given; the parent only
    // supplies layout parameters, and the optional addView below does the attaching so it happens
    // once.
    View root = inflater.inflate(R.layout.J7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up, so rootView and grid end up as the same object; a
    // root of any other type throws ClassCastException here.
    CustomGridLayout grid = (CustomGridLayout) rootView;

    return new CustomGridBinding(grid, grid);
  }
}
