/*
 * Wraps layout i4, whose root is a VideoIconView and whose only bound view is that root. bind
 * checks for null, casts once, and stores the same object as both rootView and iconView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.VideoIconView;

public final class VideoIconViewBinding implements ViewBinding {
  @NonNull
  public final VideoIconView rootView;

  @NonNull
  public final VideoIconView iconView;

  public VideoIconViewBinding(@NonNull VideoIconView rootView, @NonNull VideoIconView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public VideoIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the VideoIconView root itself; attaching,
    // if requested, happens through addView below.
    View root = inflater.inflate(R.layout.i4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIconViewBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup would otherwise reject a null root before the
    // cast; it throws with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type; no findViewById
    // lookup is made.
    VideoIconView iconView = (VideoIconView) rootView;

    return new VideoIconViewBinding((VideoIconView) rootView, iconView);
  }
}
