/*
 * Wraps a layout whose root is the icon view itself; bind casts the root and passes it as both
 * rootView and icon, so the two fields name one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.PictureLocalIcon;

public final class PictureLocalIconBinding implements ViewBinding {
  @NonNull
  public final PictureLocalIcon rootView;

  @NonNull
  public final PictureLocalIcon icon;

  public PictureLocalIconBinding(@NonNull PictureLocalIcon rootView,
      @NonNull PictureLocalIcon icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public PictureLocalIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureLocalIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureLocalIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than the parent.
    View root = inflater.inflate(R.layout.Z5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureLocalIconBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast alone would let a null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    PictureLocalIcon icon = (PictureLocalIcon) rootView;

    return new PictureLocalIconBinding(icon, icon);
  }
}
