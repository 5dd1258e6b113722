/*
 * Binds layout u5, which has a CustomConstraintLayout root, to a gift button and three text views.
 * bind finds the four children in order and either returns the binding or throws a
 * NullPointerException naming the first missing id. inflate only produces the view tree and calls
 * bind.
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
import cn.jaldenex.widget.text.GiftBtn;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout root;

  @NonNull
  public final GiftBtn giftItemBtn;

  @NonNull
  public final TextView giftItemNumText;

  @NonNull
  public final TextView giftItemTitleText;

  @NonNull
  public final TextView giftItemWorthText;

  public GiftItemBinding(@NonNull CustomConstraintLayout root, @NonNull GiftBtn giftItemBtn,
      @NonNull TextView giftItemNumText, @NonNull TextView giftItemTitleText,
      @NonNull TextView giftItemWorthText) {
    this.root = root;
    this.giftItemBtn = giftItemBtn;
    this.giftItemNumText = giftItemNumText;
    this.giftItemTitleText = giftItemTitleText;
    this.giftItemWorthText = giftItemWorthText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent without
    // adding it. addView then attaches it when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.u5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // id holds the last lookup, so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so on a break it names the failing view. If Ok is
    // missing, Ok is reported even when Pk through Rk are missing too.
    missingId: {
      id = R.id.Ok;
      GiftBtn giftItemBtn = rootView.findViewById(id);
      if (giftItemBtn == null) {
        break missingId;
      }

      id = R.id.Pk;
      TextView giftItemNumText = rootView.findViewById(id);
      if (giftItemNumText == null) {
        break missingId;
      }

      id = R.id.Qk;
      TextView giftItemTitleText = rootView.findViewById(id);
      if (giftItemTitleText == null) {
        break missingId;
      }

      id = R.id.Rk;
      TextView giftItemWorthText = rootView.findViewById(id);
      if (giftItemWorthText == null) {
        break missingId;
      }

      // All four lookups succeeded at this point. The root cast fails with ClassCastException if
      // the layout's top view is not a CustomConstraintLayout.
      return new GiftItemBinding((CustomConstraintLayout) rootView, giftItemBtn, giftItemNumText,
          giftItemTitleText, giftItemWorthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
