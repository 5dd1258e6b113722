/*
 * Holds an ImageView and two TextViews found under a CustomConstraintLayout root. inflate creates
 * the view tree from a layout resource and delegates to bind. bind checks the three children in
 * the fixed order image, title, subtitle and throws a NullPointerException carrying the resource
 * name of the first one that is absent. A returned binding therefore has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ImageTextPairBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ImageTextPairBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only; attaching happens separately below
    // and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextPairBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.l5;
      ImageView imageView = rootView.findViewById(R.id.l5);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.m5;
      TextView titleText = rootView.findViewById(R.id.m5);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.n5;
      TextView subtitleText = rootView.findViewById(R.id.n5);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CustomConstraintLayout, even after
      // all three lookups pass.
      return new ImageTextPairBinding((CustomConstraintLayout) rootView, imageView, titleText,
          subtitleText);
    }
    // The lookup order decides which id is reported: with both title and subtitle absent, only the
    // title's id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
