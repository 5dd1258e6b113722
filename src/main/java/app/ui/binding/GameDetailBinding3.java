/*
 * Inflates R.layout.M6, whose root is a CoordinatorLayout holding an app bar layout, a collapsing
 * toolbar and a left icon, and keeps typed references to them. Both inflate methods finish in
 * bind. bind finds the three children by id and wraps the root. contentView is not looked up: it
 * is the root itself, so contentView and rootView refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomAppBarLayout;
import cn.jaldenex.widget.game.detail.GameDetailCollapsingToolbarLayout;
import cn.jaldenex.widget.toolbar.VideoGameLeftIcon;

public final class GameDetailBinding3 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CustomAppBarLayout appBarLayout;

  @NonNull
  public final GameDetailCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final VideoGameLeftIcon leftIcon;

  public GameDetailBinding3(@NonNull CoordinatorLayout rootView,
      @NonNull CustomAppBarLayout appBarLayout,
      @NonNull GameDetailCollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout contentView, @NonNull VideoGameLeftIcon leftIcon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentView = contentView;
    this.leftIcon = leftIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so the call returns the inflated root and not the parent. The add
    // happens below, only when it is asked for.
    View root = inflater.inflate(R.layout.M6, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run app bar, then toolbar, then icon. After a break, id still holds the id of
    // the lookup that returned null, so only the first missing view is named.
    missingId: {
      id = R.id.op;
      CustomAppBarLayout appBarLayout = (CustomAppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.pp;
      GameDetailCollapsingToolbarLayout collapsingToolbar = (GameDetailCollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root serves as contentView without a lookup, so it needs no id and cannot take the
      // missing-view path. A root that is not a CoordinatorLayout throws ClassCastException here
      // instead.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = R.id.Bp;
      VideoGameLeftIcon leftIcon = (VideoGameLeftIcon) rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      return new GameDetailBinding3((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar,
          contentView, leftIcon);
    }
    // Turns the saved numeric id into its resource name, so the exception message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
