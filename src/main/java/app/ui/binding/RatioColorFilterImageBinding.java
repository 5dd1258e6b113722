/*
 * Wraps layout R.layout.Y7, whose root is a single RatioColorFilterImageView. No child views are
 * looked up, so bind only checks and casts the root, and getRoot returns that same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class RatioColorFilterImageBinding implements ViewBinding {
  @NonNull
  public final RatioColorFilterImageView rootView;

  public RatioColorFilterImageBinding(@NonNull RatioColorFilterImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatioColorFilterImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioColorFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioColorFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Y7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioColorFilterImageBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored in the @NonNull field. A
    // non-null root that is not a RatioColorFilterImageView fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RatioColorFilterImageBinding((RatioColorFilterImageView) rootView);
  }
}
