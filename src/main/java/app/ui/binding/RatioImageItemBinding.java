/*
 * Binds a layout with a CustomConstraintLayout root and a single RatioImageView child. inflate
 * builds the view tree and optionally attaches it, then bind finds the image by ID and throws if
 * it is absent.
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
import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * Bindings for the {@code R.layout.p5} layout.
 */
public final class RatioImageItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final RatioImageView image;

  public RatioImageItemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  @Override
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets its layout params apply while the call still
    // returns the new root. Adding to the parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.p5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioImageItemBinding bind(@NonNull View rootView) {

    int missingId;
    RatioImageView image = rootView.findViewById(R.id.xk);
    if (image == null) {
      missingId = R.id.xk;
    } else {
      // The root is cast only after the image is found, so a missing image is reported before a
      // wrong root type would be.
      return new RatioImageItemBinding((CustomConstraintLayout) rootView, image);
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
