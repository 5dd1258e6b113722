/*
 * Wraps R.layout.X7, whose root is a RatioImageView stored as both rootView and imageView; bind
 * only checks and casts the root because no children are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioImageView;

public final class RatioImageViewBinding implements ViewBinding {
  @NonNull
  public final RatioImageView rootView;

  /**
   * bind sets this to the same object as rootView.
   */
  @NonNull
  public final RatioImageView imageView;

  public RatioImageViewBinding(@NonNull RatioImageView rootView,
      @NonNull RatioImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RatioImageView itself for bind to cast; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.X7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioImageViewBinding bind(@NonNull View rootView) {
    // Null is rejected here, before a cast that would otherwise let it through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RatioImageView _rootView = (RatioImageView) rootView;

    return new RatioImageViewBinding((RatioImageView) rootView, _rootView);
  }
}
