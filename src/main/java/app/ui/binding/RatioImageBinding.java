/*
 * Binds layout l7, a CustomConstraintLayout root that contains a RatioColorFilterImageView and a
 * text view, to two final fields. inflate creates the tree and delegates to bind. bind looks up ms
 * and then ns, and throws naming whichever one is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class RatioImageBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final RatioColorFilterImageView image;

  @NonNull
  public final TextView label;

  public RatioImageBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull RatioColorFilterImageView image, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach left to the branch below; that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.l7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the failure path reports the id that was actually missing.
    // For example, it reports ns when ms resolved.
    missingId: {
      id = R.id.ms;
      RatioColorFilterImageView image = (RatioColorFilterImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ns;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The root is cast, so a root of another type throws ClassCastException after both children
      // were found.
      return new RatioImageBinding((CustomConstraintLayout) rootView, image, label);
    }
    // Reached only after a break, when id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
