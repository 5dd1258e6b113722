/*
 * Binds layout U6, whose root is a CustomConstraintLayout, to a gift button, a game icon view and
 * three text views. inflate creates the tree and defers to bind. bind casts the root, looks up the
 * five children by id in order, and throws a NullPointerException naming the first id not found.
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
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.text.GiftBtn;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class GiftGameItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  /**
   * When built by bind this holds the same object as rootView, because bind stores the cast root
   * in both fields, so changes through either reach the one layout.
   */
  @NonNull
  public final CustomConstraintLayout giftGameItemLayout;

  @NonNull
  public final GiftBtn giftGameItemButton;

  @NonNull
  public final TextView giftGameItemMoreText;

  @NonNull
  public final TextView giftGameItemRestText;

  @NonNull
  public final GameIconView giftGameItemView;

  @NonNull
  public final TextView giftGameItemWorthText;

  public GiftGameItemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout giftGameItemLayout, @NonNull GiftBtn giftGameItemButton,
      @NonNull TextView giftGameItemMoreText, @NonNull TextView giftGameItemRestText,
      @NonNull GameIconView giftGameItemView, @NonNull TextView giftGameItemWorthText) {
    this.rootView = rootView;
    this.giftGameItemLayout = giftGameItemLayout;
    this.giftGameItemButton = giftGameItemButton;
    this.giftGameItemMoreText = giftGameItemMoreText;
    this.giftGameItemRestText = giftGameItemRestText;
    this.giftGameItemView = giftGameItemView;
    this.giftGameItemWorthText = giftGameItemWorthText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflating, and attaching is done separately by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.U6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftGameItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when every child exists.
    CustomConstraintLayout giftGameItemLayout = (CustomConstraintLayout) rootView;

    // id holds the last lookup, so a missing view can be reported by name.
    int id;
    // Only a full pass through all five lookups reaches the return. A break skips it and reports
    // the id last assigned, so a missing worth text reports wq.
    missingId: {
      id = R.id.sq;
      GiftBtn giftGameItemButton = rootView.findViewById(id);
      if (giftGameItemButton == null) {
        break missingId;
      }

      id = R.id.tq;
      TextView giftGameItemMoreText = rootView.findViewById(id);
      if (giftGameItemMoreText == null) {
        break missingId;
      }

      id = R.id.uq;
      TextView giftGameItemRestText = rootView.findViewById(id);
      if (giftGameItemRestText == null) {
        break missingId;
      }

      id = R.id.vq;
      GameIconView giftGameItemView = rootView.findViewById(id);
      if (giftGameItemView == null) {
        break missingId;
      }

      id = R.id.wq;
      TextView giftGameItemWorthText = rootView.findViewById(id);
      if (giftGameItemWorthText == null) {
        break missingId;
      }

      return new GiftGameItemBinding((CustomConstraintLayout) rootView, giftGameItemLayout,
          giftGameItemButton, giftGameItemMoreText, giftGameItemRestText, giftGameItemView,
          giftGameItemWorthText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
