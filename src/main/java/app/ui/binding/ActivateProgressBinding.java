/*
 * Wraps the views of one inflated layout so callers reach its icon, image, progress bar and two
 * text views through final fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind, which looks up each child by id in a fixed order and
 * constructs the holder. bind can also be called directly on a root inflated elsewhere. The holder
 * keeps no state beyond these references, all set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.ActivateImageView;

public final class ActivateProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActivateImageView activateIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ActivateProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivateImageView activateIcon, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.activateIcon = activateIcon;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the call still
    // returns the layout root itself; attaching is then done by hand below, so the value passed to
    // bind is the root, not the parent.
    View root = inflater.inflate(R.layout.z7, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument inflate passes null
    // and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so when a view is null the break leaves id naming that view;
      // for example, if the progress bar is absent, the first two lookups succeed and id still
      // holds the progress bar's id when control reaches the throw.
      id = R.id.Ar;
      ActivateImageView activateIcon = rootView.findViewById(id);
      if (activateIcon == null) {
        break missingId;
      }

      id = R.id.Kr;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lz;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mz;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.YJ;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // Every local is non-null here because each null led to a break; the cast requires the
      // layout root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivateProgressBinding((ConstraintLayout) rootView, activateIcon, imageView,
          progressBar, titleView, subtitleView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
