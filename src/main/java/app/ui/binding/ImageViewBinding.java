/*
 * Binds the image_view layout, whose root is itself a RatioImageView with no children to look up.
 * bind null-checks and casts that root, and the binding stores it twice, as rootView and as
 * imgCustomView.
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

/**
* ViewBinding for {@code image_view.xml}.
*/
public final class ImageViewBinding implements ViewBinding {
    @NonNull
    public final RatioImageView rootView;
  
    /**
     * Same object as rootView.
     */
    @NonNull
    public final RatioImageView imgCustomView;
  
    public ImageViewBinding(@NonNull RatioImageView rootView,
        @NonNull RatioImageView imgCustomView) {
      this.rootView = rootView;
      this.imgCustomView = imgCustomView;
    }
  
    @Override
    @NonNull
    public RatioImageView getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflated view is returned unattached, so bind receives the RatioImageView itself.
      // attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.image_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
      // A null root fails with the message rootView, and a root of another type fails the cast
      // below with ClassCastException.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
  
      RatioImageView imgCustomView = (RatioImageView) rootView;
  
      return new ImageViewBinding((RatioImageView) rootView, imgCustomView);
    }
  }
