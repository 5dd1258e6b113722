/*
 * Collects the six child views of a LinearLayout-rooted list layout, including a recycler view,
 * into one object. inflate creates the layout; bind then finds each child by ID. bind either
 * returns the filled binding or throws with the first missing ID.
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
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class CommentListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RatioColorFilterImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  public CommentListBinding2(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull RatioColorFilterImageView iconImage, @NonNull TextView subtitleText,
      @NonNull CustomRecyclerView recyclerView, @NonNull TextView emptyText,
      @NonNull TextView countText) {
    this.root = root;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  /**
   * Returns the same LinearLayout that bind cast from the inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root attributes that depend on a container are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.V5;
      // The icon lookup below uses the same ID as the icon in SpeedItemBinding. findViewById
      // searches only this root's subtree, so each binding finds its own icon.
      TextView titleText = rootView.findViewById(R.id.V5);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.l8;
      RatioColorFilterImageView iconImage = rootView.findViewById(R.id.l8);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.D8;
      TextView subtitleText = rootView.findViewById(R.id.D8);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.eA;
      CustomRecyclerView recyclerView = rootView.findViewById(R.id.eA);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.GK;
      TextView emptyText = rootView.findViewById(R.id.GK);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fM;
      TextView countText = rootView.findViewById(R.id.fM);
      if (countText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new CommentListBinding2((LinearLayout) rootView, titleText, iconImage, subtitleText,
          recyclerView, emptyText, countText);
    }
    // The message uses the resource name rather than the bare number. For example, an absent
    // subtitle is reported by its full resource name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
