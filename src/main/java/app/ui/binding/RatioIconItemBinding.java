/*
 * Binds a LinearLayout item made of a label, a RatioColorFilterImageView icon, a subtitle and a
 * badge TextView. Both inflate overloads create the view from one fixed layout and pass it to
 * bind. bind finds the four children in that order and fails on the first absent one, giving its
 * resource name. The binding keeps no state beyond its final view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class RatioIconItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RatioColorFilterImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView badge;

  public RatioIconItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull RatioColorFilterImageView icon, @NonNull TextView subtitle,
      @NonNull TextView badge) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.subtitle = subtitle;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done below, so inflate's return value stays
    // the item root and not the parent.
    View root = inflater.inflate(R.layout.q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioIconItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run label, icon, subtitle, then badge. If both subtitle and badge are missing, the
    // exception names only R.id.M8.
    missingId: {
      id = R.id.K8;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.L8;
      RatioColorFilterImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.M8;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.pK;
      TextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new RatioIconItemBinding((LinearLayout) rootView, label, icon, subtitle, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
