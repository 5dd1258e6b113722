/*
 * Wraps a layout that holds a title, a subtitle, an icon image and an action text under a
 * CustomConstraintLayout root, giving callers direct typed fields instead of repeated findViewById
 * calls. inflate creates the layout and delegates to bind. bind verifies the four children in
 * order and throws, naming the first missing ID, if any is absent.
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
 * Represents the layout <code>c2.xml</code>.
 *
 * @see R.layout#c2
 */
public final class ImageTextBinding2 implements ViewBinding {

  /**
   * Set once from the view bind received; getRoot returns it unchanged.
   */
  @NonNull
  public final CustomConstraintLayout root;

  /** @see R.id#ob */
  @NonNull
  public final TextView titleView;

  /** @see R.id#pb */
  @NonNull
  public final TextView subtitleView;

  /** @see R.id#qb */
  @NonNull
  public final ImageView iconView;

  /** @see R.id#rb */
  @NonNull
  public final TextView actionView;

  public ImageTextBinding2(
      @NonNull CustomConstraintLayout root,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull ImageView iconView,
      @NonNull TextView actionView) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout root as the result, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    // Holds the last ID looked up; it is read after the labeled block only when a lookup has
    // failed.
    int id;
    missingId: {
      id = R.id.ob;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.pb;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.qb;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rb;
      TextView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast then fails with ClassCastException if
      // the root is not a CustomConstraintLayout.
      return new ImageTextBinding2(
          (CustomConstraintLayout) rootView, titleView, subtitleView, iconView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
