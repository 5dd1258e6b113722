/*
 * Inflates R.layout.m6 and holds its LinearLayout root, an image view and three picture icon
 * views. contentLayout is not looked up; it is the root itself, so contentLayout and rootView
 * refer to the same object. Both inflate methods call bind. bind finds the four children by id and
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.PictureChoseIconView;

public final class PictureChoseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PictureChoseIconView picture1;

  @NonNull
  public final PictureChoseIconView picture2;

  @NonNull
  public final PictureChoseIconView picture3;

  public PictureChoseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView imageView, @NonNull PictureChoseIconView picture1,
      @NonNull PictureChoseIconView picture2, @NonNull PictureChoseIconView picture3) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.picture1 = picture1;
    this.picture2 = picture2;
    this.picture3 = picture3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the new root is returned. The parent only provides layout params.
    View root = inflater.inflate(R.layout.m6, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureChoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is stored. A root that is not a LinearLayout therefore throws
      // ClassCastException, not the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // From here the lookups run Qm, Rm, Sm, Tm. If picture2 and picture3 are both missing,
      // R.id.Sm is reported.
      id = R.id.Qm;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Rm;
      PictureChoseIconView picture1 = (PictureChoseIconView) rootView.findViewById(id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.Sm;
      PictureChoseIconView picture2 = (PictureChoseIconView) rootView.findViewById(id);
      if (picture2 == null) {
        break missingId;
      }

      id = R.id.Tm;
      PictureChoseIconView picture3 = (PictureChoseIconView) rootView.findViewById(id);
      if (picture3 == null) {
        break missingId;
      }

      return new PictureChoseBinding((LinearLayout) rootView, contentLayout, imageView, picture1,
          picture2, picture3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
