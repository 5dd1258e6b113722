/*
 * Wraps layout A5, a LinearLayout root with a title text view between two
 * HomeAttentionHeaderItemView children. Each view gets one final field. inflate builds the view
 * tree and passes it to bind. bind resolves bl, cl and dl in that order and throws on the first
 * one missing, so a returned binding has no null field.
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
import cn.jaldenex.widget.home.HomeAttentionHeaderItemView;

public final class HomeAttentionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeAttentionHeaderItemView firstAttentionHeader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HomeAttentionHeaderItemView secondAttentionHeader;

  public HomeAttentionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HomeAttentionHeaderItemView firstAttentionHeader, @NonNull TextView titleText,
      @NonNull HomeAttentionHeaderItemView secondAttentionHeader) {
    this.rootView = rootView;
    this.firstAttentionHeader = firstAttentionHeader;
    this.titleText = titleText;
    this.secondAttentionHeader = secondAttentionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAttentionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the header detached, with no parent and therefore no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAttentionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters; it is attached below
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.A5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAttentionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id whose lookup returned null. With bl present and cl absent, the
    // thrown message names cl, and dl is never looked up.
    missingId: {
      id = R.id.bl;
      // A view with this id that is not a HomeAttentionHeaderItemView throws ClassCastException
      // instead of the missing-view exception.
      HomeAttentionHeaderItemView firstAttentionHeader = (HomeAttentionHeaderItemView) rootView.findViewById(id);
      if (firstAttentionHeader == null) {
        break missingId;
      }

      id = R.id.cl;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dl;
      HomeAttentionHeaderItemView secondAttentionHeader = (HomeAttentionHeaderItemView) rootView.findViewById(id);
      if (secondAttentionHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all three children were found.
      return new HomeAttentionHeaderBinding((LinearLayout) rootView, firstAttentionHeader,
          titleText, secondAttentionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
