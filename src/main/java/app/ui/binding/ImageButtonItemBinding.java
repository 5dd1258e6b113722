/*
 * Maps an inflated layout with a ConstraintLayout root onto typed fields: inflate builds the tree,
 * bind resolves six required children by id one after another, and the constructor stores them
 * with the root. If a lookup returns null, bind stops and throws a NullPointerException naming
 * that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class ImageButtonItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RatioColorFilterImageView imgIcon;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameter order follows bind's lookup order, not the field order; the two TextView parameters,
   * textTitle and textInfo, are not adjacent, so a wrong position still compiles.
   */
  public ImageButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioColorFilterImageView imgIcon, @NonNull ImageButton btnAction,
      @NonNull TextView textTitle, @NonNull ImageView imgMore,
      @NonNull LinearLayout contentLayout, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.btnAction = btnAction;
    this.textTitle = textTitle;
    this.imgMore = imgMore;
    this.contentLayout = contentLayout;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the root is attached by addView
    // below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonItemBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // id is updated before every lookup so the code after the labeled block reports the view that
    // was actually absent; if J7 and f8 resolve but g8 is missing, the message names g8 and
    // imgMore, contentLayout and textInfo are never looked up.
    missingId: {
      id = R.id.J7;
      RatioColorFilterImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.f8;
      ImageButton btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.g8;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.Ws;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ev;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pL;
      TextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ImageButtonItemBinding((ConstraintLayout) rootView, imgIcon, btnAction,
          textTitle, imgMore, contentLayout, textInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
