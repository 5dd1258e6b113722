/*
 * Binds the video controller layout R.layout.O6, whose VideoControllerLayout root holds title and
 * subtitle text, state, fullscreen, next and mute images, and a SeekBar. inflate creates the tree,
 * attaches it to a parent if asked, and passes the root to bind. bind casts the root before
 * looking up the seven children by id. It stops at the first one missing and raises a
 * NullPointerException with its resource name. On success the root is stored both as rootView and
 * as controllerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.video.play.VideoControllerLayout;

public final class VideoControllerBinding implements ViewBinding {
  @NonNull
  public final VideoControllerLayout rootView;

  /**
   * Always the same reference as rootView.
   */
  @NonNull
  public final VideoControllerLayout controllerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView stateView;

  @NonNull
  public final ImageView fullscreenView;

  @NonNull
  public final ImageView nextView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ImageView muteView;

  public VideoControllerBinding(@NonNull VideoControllerLayout rootView,
      @NonNull VideoControllerLayout controllerLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ImageView stateView,
      @NonNull ImageView fullscreenView, @NonNull ImageView nextView,
      @NonNull SeekBar progressBar, @NonNull ImageView muteView) {
    this.rootView = rootView;
    this.controllerLayout = controllerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.stateView = stateView;
    this.fullscreenView = fullscreenView;
    this.nextView = nextView;
    this.progressBar = progressBar;
    this.muteView = muteView;
  }

  @Override
  @NonNull
  public VideoControllerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The optional add happens below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.O6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControllerBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type throws ClassCastException before any child
    // is checked.
    VideoControllerLayout controllerLayout = (VideoControllerLayout) rootView;
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow a fixed order. If the state image at Tp were missing, title and subtitle
      // have already been found and the message names Tp.
      id = R.id.Rp;
      TextView titleView = rootView.findViewById(R.id.Rp);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.Sp;
      TextView subtitleView = rootView.findViewById(R.id.Sp);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.Tp;
      ImageView stateView = rootView.findViewById(R.id.Tp);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.Up;
      ImageView fullscreenView = rootView.findViewById(R.id.Up);
      if (fullscreenView == null) {
        break missingId;
      }

      id = R.id.Vp;
      ImageView nextView = rootView.findViewById(R.id.Vp);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.Wp;
      SeekBar progressBar = rootView.findViewById(R.id.Wp);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Xp;
      ImageView muteView = rootView.findViewById(R.id.Xp);
      if (muteView == null) {
        break missingId;
      }

      // Both root parameters receive the one cast object.
      return new VideoControllerBinding(controllerLayout, controllerLayout, titleView,
          subtitleView, stateView, fullscreenView, nextView, progressBar, muteView);
    }
    // Reached only by a break, with id holding the first absent child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
