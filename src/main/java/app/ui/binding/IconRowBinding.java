/*
 * Binds an ImageView and a RoundedCornersIconView found under a given root. There is no standalone
 * inflate here: inflateInto inflates R.layout.F7 straight into a caller's parent and then binds
 * against that parent. The binding's root is therefore the parent itself, not the inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RoundedCornersIconView;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final RoundedCornersIconView roundIcon;

  public IconRowBinding(@NonNull View rootView, @NonNull ImageView activityIcon,
      @NonNull RoundedCornersIconView roundIcon) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.roundIcon = roundIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView is kept as a plain View with no cast, so any container holding both ids can be bound.
   */
  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Pt;
      ImageView activityIcon = rootView.findViewById(R.id.Pt);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.Qt;
      RoundedCornersIconView roundIcon = rootView.findViewById(R.id.Qt);
      if (roundIcon == null) {
        break missingId;
      }

      return new IconRowBinding(rootView, activityIcon, roundIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconRowBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent. bind then searches all of
    // parent, including any children it had before this call.
    inflater.inflate(R.layout.F7, parent);
    return bind(parent);
  }
}
