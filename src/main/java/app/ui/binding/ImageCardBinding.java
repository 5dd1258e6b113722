/*
 * Binds a card layout with a CustomConstraintLayout root to seven typed child references: three
 * plain views, two images, a linear container and a title text. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing root to bind. bind resolves all seven
 * ids in order and either returns the filled object or throws a NullPointerException naming the
 * first id it could not find. The fields are final and set only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View footerDivider;

  public ImageCardBinding(@NonNull CustomConstraintLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull ImageView coverImage,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually rather than by the inflater so the root is returned either
    // way; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.P0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // findViewById searches the root and every descendant, so the first view in the tree
      // carrying a given id is returned, including the root itself if it has that id.
      id = R.id.w6;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.x6;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.y6;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.z6;
      // Because the result is assigned to a LinearLayout variable, a view of another type under
      // this id throws ClassCastException rather than reaching the missing-view path.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.A6;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.B6;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.C6;
      View footerDivider = rootView.findViewById(id);
      if (footerDivider == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the root cast requires a
      // CustomConstraintLayout.
      return new ImageCardBinding((CustomConstraintLayout) rootView, topDivider, bottomDivider,
          coverImage, contentLayout, iconImage, titleText, footerDivider);
    }
    // Reached only through a break, so id holds the id whose lookup just returned null; for
    // example a missing C6 view is reported after the other six were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
