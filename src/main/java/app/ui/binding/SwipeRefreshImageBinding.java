/*
 * Binds layout R.layout.O5, a CustomSwipeRefreshLayout root wrapping one CustomMoveImage. bind
 * casts the root, finds the image by id and stores the root twice, as rootView and refreshLayout.
 * The inflate overloads only create the tree, optionally attach it, and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.image.CustomMoveImage;
import cn.jaldenex.widget.recycler.CustomSwipeRefreshLayout;

public final class SwipeRefreshImageBinding implements ViewBinding {
  @NonNull
  public final CustomSwipeRefreshLayout rootView;

  /**
   * Same object as rootView, set from the single cast in bind.
   */
  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomMoveImage imageView;

  public SwipeRefreshImageBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull CustomSwipeRefreshLayout refreshLayout, @NonNull CustomMoveImage imageView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRefreshImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached while still using parent's layout params. addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.O5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshImageBinding bind(@NonNull View rootView) {
    // The cast precedes the lookup, so a wrong root type throws ClassCastException before a
    // missing image could be reported.
    CustomSwipeRefreshLayout refreshLayout = (CustomSwipeRefreshLayout) rootView;
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Tr;
      CustomMoveImage imageView = rootView.findViewById(R.id.Tr);
      if (imageView == null) {
        break missingId;
      }

      return new SwipeRefreshImageBinding(refreshLayout, refreshLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
