/*
 * Wraps R.layout.f9, whose root is a PictureViewPager exposed as both rootView and pagerSecond; no
 * children are looked up, so bind only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.pager.PictureViewPager;

public final class PictureViewPagerBinding implements ViewBinding {
  @NonNull
  public final PictureViewPager rootView;

  /**
   * bind sets this to the same object as rootView.
   */
  @NonNull
  public final PictureViewPager pagerSecond;

  public PictureViewPagerBinding(@NonNull PictureViewPager rootView,
      @NonNull PictureViewPager pagerSecond) {
    this.rootView = rootView;
    this.pagerSecond = pagerSecond;
  }

  @Override
  @NonNull
  public PictureViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root so the cast in bind holds; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.f9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureViewPagerBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because the cast alone would accept null and the binding
    // would store it in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PictureViewPager _rootView = (PictureViewPager) rootView;

    return new PictureViewPagerBinding((PictureViewPager) rootView, _rootView);
  }
}
