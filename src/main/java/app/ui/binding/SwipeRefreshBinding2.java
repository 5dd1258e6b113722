/*
 * Inflates R.layout.D8, whose root is a single CustomSwipeRefreshLayout, and binds it with no
 * child lookups. rootView and refreshLayout refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.CustomSwipeRefreshLayout;

public final class SwipeRefreshBinding2 implements ViewBinding {
  @NonNull
  public final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  public SwipeRefreshBinding2(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull CustomSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the root itself. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.D8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshBinding2 bind(@NonNull View rootView) {
    // This null test and the cast below are the only checks, because nothing is looked up by id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    CustomSwipeRefreshLayout refreshLayout = (CustomSwipeRefreshLayout) rootView;

    return new SwipeRefreshBinding2((CustomSwipeRefreshLayout) rootView, refreshLayout);
  }
}
