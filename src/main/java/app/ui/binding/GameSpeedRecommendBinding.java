/*
 * Binding for layout j5, whose root is the only bound view. The inflate overloads delegate to
 * bind, which checks for null, casts the root to GameSpeedRecommendLayout, and stores the result
 * as both rootView and recommendLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.speed.GameSpeedRecommendLayout;

public final class GameSpeedRecommendBinding implements ViewBinding {
  @NonNull
  public final GameSpeedRecommendLayout rootView;

  @NonNull
  public final GameSpeedRecommendLayout recommendLayout;

  public GameSpeedRecommendBinding(@NonNull GameSpeedRecommendLayout rootView,
      @NonNull GameSpeedRecommendLayout recommendLayout) {
    this.rootView = rootView;
    this.recommendLayout = recommendLayout;
  }

  @Override
  @NonNull
  public GameSpeedRecommendLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSpeedRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSpeedRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSpeedRecommendBinding bind(@NonNull View rootView) {
    // No child lookup follows, so this check is the only thing that stops a null root from being
    // cast and stored; it throws with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of another type throws ClassCastException here.
    GameSpeedRecommendLayout recommendLayout = (GameSpeedRecommendLayout) rootView;

    return new GameSpeedRecommendBinding((GameSpeedRecommendLayout) rootView, recommendLayout);
  }
}
