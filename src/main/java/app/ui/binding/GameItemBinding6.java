/*
 * Binds the S2 layout, a CustomConstraintLayout holding two ImageViews and three TextViews, into
 * final fields for a caller to fill. inflate creates the tree and delegates to bind, which checks
 * the children in the order be, ce, de, ee, fe and stops at the first one absent. The binding
 * keeps nothing beyond these references.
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

/**
 * View binding for {@code R.layout.S2}.
 */
public final class GameItemBinding6 implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeText;

  public GameItemBinding6(@NonNull CustomConstraintLayout root, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView priceView, @NonNull ImageView badgeIcon,
      @NonNull TextView badgeText) {
    this.root = root;
    this.iconView = iconView;
    this.titleView = titleView;
    this.priceView = priceView;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameItemBinding6 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only feeds layout params to the inflater; addView attaches afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.S2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding6 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both ce and fe
      // missing, bind breaks at ce and the message names R.id.ce only.
      id = R.id.be;
      ImageView iconView = rootView.findViewById(R.id.be);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ce;
      TextView titleView = rootView.findViewById(R.id.ce);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.de;
      TextView priceView = rootView.findViewById(R.id.de);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.ee;
      ImageView badgeIcon = rootView.findViewById(R.id.ee);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.fe;
      TextView badgeText = rootView.findViewById(R.id.fe);
      if (badgeText == null) {
        break missingId;
      }

      // The root cast assumes a CustomConstraintLayout top element; another type throws
      // ClassCastException even after all five children were found.
      return new GameItemBinding6((CustomConstraintLayout) rootView, iconView, titleView, priceView,
          badgeIcon, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
