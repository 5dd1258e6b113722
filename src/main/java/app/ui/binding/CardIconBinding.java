/*
 * Holds typed references to the five child views of a card layout: three text views around a
 * rounded icon view, plus a fourth text view. Either inflate overload creates the layout and
 * passes its root to bind. bind finds each child by ID and stops at the first one that is absent.
 * Callers then read the public fields or getRoot.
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
import cn.jaldenex.widget.custom.CustomCardConstraintLayout;

import com.garnorio.views.icon.RoundedCornersIconView;

public final class CardIconBinding implements ViewBinding {
  @NonNull
  public final CustomCardConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RoundedCornersIconView iconView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  public CardIconBinding(@NonNull CustomCardConstraintLayout root, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RoundedCornersIconView iconView,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  /**
   * getRoot narrows the return type to the card layout class, so callers need no cast.
   */
  @Override
  @NonNull
  public CustomCardConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent supply layout params for the root
    // without attaching it; attaching happens separately below.
    View root = inflater.inflate(R.layout.d4, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardIconBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and the labeled block is left at the first missing view. For
    // example, if the title and subtitle are found but the icon is not, id still holds the icon's
    // ID when the throw is reached.
    missingId: {
      id = R.id.Vg;
      TextView titleText = rootView.findViewById(R.id.Vg);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Wg;
      TextView subtitleText = rootView.findViewById(R.id.Wg);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Xg;
      RoundedCornersIconView iconView = rootView.findViewById(R.id.Xg);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Yg;
      TextView leftText = rootView.findViewById(R.id.Yg);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.Zg;
      TextView rightText = rootView.findViewById(R.id.Zg);
      if (rightText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is the card layout class; any other root type fails
      // here with a ClassCastException.
      return new CardIconBinding((CustomCardConstraintLayout) rootView, titleText, subtitleText,
          iconView, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
