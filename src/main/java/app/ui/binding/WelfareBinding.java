/*
 * Binds a LinearLayout layout with a FrameLayout, an ImageView, a WelfareHeaderNoticeView and two
 * WelfareTypeGridViews. inflate always passes the inflated root to bind, which resolves the five
 * children by mq, nq, oq, pq and qq in order. It throws on the first one that is absent rather
 * than returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.gift.WelfareTypeGridView;
import cn.jaldenex.widget.text.WelfareHeaderNoticeView;

public final class WelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final WelfareHeaderNoticeView header;

  /**
   * leftGrid and rightGrid share a type and differ only by ID: pq for this one, qq for the other.
   */
  @NonNull
  public final WelfareTypeGridView leftGrid;

  @NonNull
  public final WelfareTypeGridView rightGrid;

  public WelfareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView image, @NonNull WelfareHeaderNoticeView header,
      @NonNull WelfareTypeGridView leftGrid, @NonNull WelfareTypeGridView rightGrid) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.header = header;
    this.leftGrid = leftGrid;
    this.rightGrid = rightGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only shapes its layout parameters;
    // the addView below attaches when requested.
    View root = inflater.inflate(R.layout.S6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id still holding
    // the lookup that failed; a missing qq grid is reported as qq after the other four were found.
    missingId: {
      id = R.id.mq;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.nq;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.oq;
      WelfareHeaderNoticeView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pq;
      WelfareTypeGridView leftGrid = rootView.findViewById(id);
      if (leftGrid == null) {
        break missingId;
      }

      id = R.id.qq;
      WelfareTypeGridView rightGrid = rootView.findViewById(id);
      if (rightGrid == null) {
        break missingId;
      }

      // Both grids have the same type, so swapping them here would still compile; only their
      // position keeps leftGrid on pq and rightGrid on qq.
      return new WelfareBinding((LinearLayout) rootView, frame, image, header, leftGrid, rightGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
