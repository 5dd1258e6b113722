/*
 * Wraps a layout with a ConstraintLayout root holding two text views and a rounded icon. bind
 * looks up the three children by ID in a fixed order and returns a binding only when all are
 * found. The root is cast once and stored twice, as rootView and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RoundedCornersIconView;

/**
 * Bindings for the {@code R.layout.o4} layout.
 */
public final class IconTextItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundedCornersIconView icon;

  @NonNull
  public final TextView subtitle;

  public IconTextItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView title,
      @NonNull RoundedCornersIconView icon, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.o4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextItemBinding2 bind(@NonNull View rootView) {

    // Holds the ID of the first lookup that failed, so one shared exception path can report it.
    int missingId;
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Lookups run in the order title, icon, subtitle, and the first null stops the chain. Only
    // that ID is named even if later views are missing too.
    TextView title = rootView.findViewById(R.id.lh);
    if (title == null) {
      missingId = R.id.lh;
    } else {
      RoundedCornersIconView icon = rootView.findViewById(R.id.mh);
      if (icon == null) {
        missingId = R.id.mh;
      } else {
        TextView subtitle = rootView.findViewById(R.id.nh);
        if (subtitle == null) {
          missingId = R.id.nh;
        } else {
          return new IconTextItemBinding2(container, container, title, icon, subtitle);
        }
      }
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID cannot be resolved.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
