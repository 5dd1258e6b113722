/*
 * Wraps R.layout.M5, whose root is a single HomeRankingHeaderLayout, and looks up no child views.
 * rootView and headerLayout refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.ranking.HomeRankingHeaderLayout;

public final class HomeRankingHeaderBinding implements ViewBinding {
  @NonNull
  public final HomeRankingHeaderLayout rootView;

  @NonNull
  public final HomeRankingHeaderLayout headerLayout;

  public HomeRankingHeaderBinding(@NonNull HomeRankingHeaderLayout rootView,
      @NonNull HomeRankingHeaderLayout headerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public HomeRankingHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root itself. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.M5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRankingHeaderBinding bind(@NonNull View rootView) {
    // With no id lookups, the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here rather than a missing-view error.
    HomeRankingHeaderLayout headerLayout = (HomeRankingHeaderLayout) rootView;

    return new HomeRankingHeaderBinding((HomeRankingHeaderLayout) rootView, headerLayout);
  }
}
