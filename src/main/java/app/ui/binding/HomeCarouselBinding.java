/*
 * Wraps a carousel layout whose root is a FrameLayout. bind finds one required indicator child by
 * id and reuses the root as the second field. A missing indicator makes bind throw a
 * NullPointerException that names its id; otherwise the binding holds the root under two names
 * plus the indicator.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselIndicator;

public final class HomeCarouselBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GameHomeImageCarouselIndicator gameHomeCarouselRecycleIndicator;

  @NonNull
  public final FrameLayout gamegeGameHomeCarouselRecycle;

  public HomeCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull GameHomeImageCarouselIndicator gameHomeCarouselRecycleIndicator,
      @NonNull FrameLayout gamegeGameHomeCarouselRecycle) {
    this.rootView = rootView;
    this.gameHomeCarouselRecycleIndicator = gameHomeCarouselRecycleIndicator;
    this.gamegeGameHomeCarouselRecycle = gamegeGameHomeCarouselRecycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so that the parent only supplies layout params. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.B4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCarouselBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.Kh;
      GameHomeImageCarouselIndicator gameHomeCarouselRecycleIndicator = rootView.findViewById(R.id.Kh);
      if (gameHomeCarouselRecycleIndicator == null) {
        break missingId;
      }

      // This field is not looked up by id; it is the root cast again, so it and rootView are the
      // same object. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout gamegeGameHomeCarouselRecycle = (FrameLayout) rootView;

      return new HomeCarouselBinding((FrameLayout) rootView, gameHomeCarouselRecycleIndicator,
          gamegeGameHomeCarouselRecycle);
    }
    // This point is reached only when Kh is absent, because that is the single lookup that can
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
