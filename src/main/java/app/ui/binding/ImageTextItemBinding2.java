/*
 * Binds the l1 layout: a LinearLayout root with an ImageView under y8 and two SolidTextViews under
 * z8 and A8. bind casts the root first and reuses that reference as contentLayout, then resolves
 * the three children in order and throws on the first missing one. root and contentLayout
 * therefore always name the same view.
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
import cn.jaldenex.lib.widget.text.SolidTextView;

/**
 * View binding for {@code R.layout.l1}.
 */
public final class ImageTextItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SolidTextView titleView;

  @NonNull
  public final SolidTextView subtitleView;

  public ImageTextItemBinding2(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconView, @NonNull SolidTextView titleView,
      @NonNull SolidTextView subtitleView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only feeds layout params to the inflater; addView attaches afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.l1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting up front means a non-LinearLayout root fails with ClassCastException before any
      // child lookup.
      LinearLayout rootLayout0 = (LinearLayout) rootView;
      id = R.id.y8;
      ImageView iconView = rootView.findViewById(R.id.y8);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.z8;
      // Declared as SolidTextView, so a z8 view of another class throws ClassCastException at this
      // assignment instead of the missing-view message.
      SolidTextView titleView = rootView.findViewById(R.id.z8);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.A8;
      SolidTextView subtitleView = rootView.findViewById(R.id.A8);
      if (subtitleView == null) {
        break missingId;
      }

      return new ImageTextItemBinding2((LinearLayout) rootView, rootLayout0, iconView, titleView,
          subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
