/*
 * Binds the t6 layout: a CustomConstraintLayout root holding five required children, namely a
 * CompoundBgTextView, a StoreHeaderBgView, two ImageViews and a TextView. The inflate overloads
 * inflate the layout, attach it to parent only on request, and return bind's result. bind resolves
 * the children one at a time in a fixed order and stops at the first that is absent. It then
 * throws a NullPointerException naming that ID, so a binding returned by bind holds no null views.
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
import cn.jaldenex.widget.icon.StoreHeaderBgView;

import com.garnorio.views.text.compound.CompoundBgTextView;
import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * ViewBinding for {@code t6.xml} layout.
 */
public final class StoreHeaderBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final CompoundBgTextView compoundTextView;

  @NonNull
  public final StoreHeaderBgView storeHeaderBg;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView arrowImage;

  public StoreHeaderBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CompoundBgTextView compoundTextView, @NonNull StoreHeaderBgView storeHeaderBg,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.compoundTextView = compoundTextView;
    this.storeHeaderBg = storeHeaderBg;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes layout params; attachment is the separate
    // addView step below.
    View root = inflater.inflate(R.layout.t6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run ko, lo, mo, no, oo in that order; if mo is absent, no and oo are never checked
      // and the error names mo.
      id = R.id.ko;
      CompoundBgTextView compoundTextView = (CompoundBgTextView) rootView.findViewById(id);
      if (compoundTextView == null) {
        break missingId;
      }

      id = R.id.lo;
      // The cast would throw ClassCastException if the view with this ID is not a
      // StoreHeaderBgView; a null result is handled by the check below.
      StoreHeaderBgView storeHeaderBg = (StoreHeaderBgView) rootView.findViewById(id);
      if (storeHeaderBg == null) {
        break missingId;
      }

      id = R.id.mo;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.no;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.oo;
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      // The root is cast to CustomConstraintLayout only after all five children are found.
      return new StoreHeaderBinding((CustomConstraintLayout) rootView, compoundTextView, storeHeaderBg,
          iconImage, titleText, arrowImage);
    }
    // Control arrives here only by a break, with id holding the failed lookup; getResourceName
    // gives its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
