/*
 * Binds a list row whose root LinearLayout holds an icon, an inner LinearLayout and three
 * TextViews for title, subtitle and value. inflate builds the row and passes it to bind, which
 * checks the children in constructor order and throws with the first absent id. The resulting
 * binding only keeps these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ListItemBinding(@NonNull LinearLayout root, @NonNull ImageView iconView,
      @NonNull LinearLayout container, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText) {
    this.root = root;
    this.container = container;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Unless attachToParent is true, adding the view is
    // left to the caller, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.j7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the lookup that failed and skips straight to the throw after the
    // block.
    missingId: {
      id = R.id.kt;
      ImageView iconView = rootView.findViewById(R.id.kt);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Gv;
      // A view with this id that is not a LinearLayout causes a ClassCastException at this
      // assignment, not the missing-view exception.
      LinearLayout container = rootView.findViewById(R.id.Gv);
      if (container == null) {
        break missingId;
      }

      id = R.id.pM;
      TextView titleText = rootView.findViewById(R.id.pM);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.qM;
      TextView subtitleText = rootView.findViewById(R.id.qM);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.rM;
      TextView valueText = rootView.findViewById(R.id.rM);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the arguments follow the constructor's
      // order: icon, container, title, subtitle, value.
      return new ListItemBinding((LinearLayout) rootView, iconView, container, titleText,
          subtitleText, valueText);
    }
    // If, for example, only the value view is absent, the four earlier lookups succeed and the
    // message names the rM entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
