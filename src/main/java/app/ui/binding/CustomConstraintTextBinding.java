/*
 * Binds layout R.layout.g5, whose root CustomConstraintLayout is exposed twice, as rootView and as
 * contentLayout, beside an ImageView and an AppCompatTextView. inflate builds the tree and
 * delegates to bind. bind casts the root first, then looks up R.id.Tj and R.id.Uj in that order.
 * It throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CustomConstraintTextBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  /**
   * bind sets this to the same object as rootView, taken from a single cast of the root.
   */
  @NonNull
  public final CustomConstraintLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView text;

  public CustomConstraintTextBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout contentLayout, @NonNull ImageView image,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConstraintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.g5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConstraintTextBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the missing view.
    int id;
    missingId: {
      // This cast comes before the lookups, so a root of another type throws ClassCastException
      // before any missing-view check. A null rootView passes the cast and fails at the first
      // findViewById.
      CustomConstraintLayout contentLayout = (CustomConstraintLayout) rootView;
      id = R.id.Tj;
      ImageView image = rootView.findViewById(R.id.Tj);
      if (image == null) {
        break missingId;
      }

      id = R.id.Uj;
      AppCompatTextView text = rootView.findViewById(R.id.Uj);
      if (text == null) {
        break missingId;
      }

      return new CustomConstraintTextBinding((CustomConstraintLayout) rootView, contentLayout,
          image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
