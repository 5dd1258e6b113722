/*
 * Binds a layout with a FrameLayout root that contains a VideoFrameLayout. The root is exposed
 * twice, as rootView and container, and bind finds the video child by ID. Both inflate overloads
 * end in bind, so the same check applies to freshly inflated and existing trees.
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
import cn.jaldenex.widget.video.play.VideoFrameLayout;

/**
 * Bindings for the {@code R.layout.O3} layout.
 */
public final class VideoFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final VideoFrameLayout video;

  public VideoFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull VideoFrameLayout video) {
    this.rootView = rootView;
    this.container = container;
    this.video = video;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.O3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFrameBinding bind(@NonNull View rootView) {

    int missingId;
    // This cast runs before the child lookup, so a wrong root type throws ClassCastException
    // before the video view is checked.
    FrameLayout container = (FrameLayout) rootView;
    VideoFrameLayout video = rootView.findViewById(R.id.dh);
    if (video == null) {
      missingId = R.id.dh;
    } else {
      return new VideoFrameBinding(container, container, video);
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    // The message joins the fixed prefix with the resolved resource name rather than the raw
    // integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
