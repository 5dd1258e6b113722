/*
 * Wraps the volatile__2 layout, whose root is a PagerBarLayout, in a binding with no child fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.toolbar.PagerBarLayout;

/**
 * View binding for {@code R.layout.volatile__2}.
 */
public final class PagerBarBinding implements ViewBinding {
  @NonNull
  public final PagerBarLayout root;

  public PagerBarBinding(@NonNull PagerBarLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public PagerBarLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to the inflater; addView attaches when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.volatile__2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBarBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failures are this null check and a ClassCastException
    // when the root is not a PagerBarLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PagerBarBinding((PagerBarLayout) rootView);
  }
}
