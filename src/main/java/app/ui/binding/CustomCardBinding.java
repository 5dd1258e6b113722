/*
 * Binds a card whose root is a CustomCardLinearLayout holding one ImageView and five TextViews.
 * bind looks up the children in a fixed order and builds the binding only when all six exist;
 * otherwise it reports the first id that is absent. The constructor's parameters follow that
 * lookup order, not the field order, so direct construction must pass name, icon, speed, desc,
 * status, action.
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
import cn.jaldenex.widget.custom.CustomCardLinearLayout;

public final class CustomCardBinding implements ViewBinding {
  @NonNull
  public final CustomCardLinearLayout root;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView descText;

  public CustomCardBinding(@NonNull CustomCardLinearLayout root, @NonNull TextView nameText,
      @NonNull ImageView iconView, @NonNull TextView speedText, @NonNull TextView descText,
      @NonNull TextView statusText, @NonNull TextView actionText) {
    this.root = root;
    this.actionText = actionText;
    this.iconView = iconView;
    this.nameText = nameText;
    this.speedText = speedText;
    this.statusText = statusText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public CustomCardLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached; attachment is a separate step that needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.y6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both the speed and status views are missing,
    // the message names the speed view's id, since its lookup comes first and breaks out.
    missingId: {
      id = R.id.po;
      TextView nameText = rootView.findViewById(R.id.po);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.qo;
      ImageView iconView = rootView.findViewById(R.id.qo);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ro;
      TextView speedText = rootView.findViewById(R.id.ro);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.so;
      TextView descText = rootView.findViewById(R.id.so);
      if (descText == null) {
        break missingId;
      }

      id = R.id.to;
      TextView statusText = rootView.findViewById(R.id.to);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.uo;
      TextView actionText = rootView.findViewById(R.id.uo);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a CustomCardLinearLayout for this cast. The arguments are passed in
      // constructor order, which matches the lookup order above.
      return new CustomCardBinding((CustomCardLinearLayout) rootView, nameText, iconView,
          speedText, descText, statusText, actionText);
    }
    // Reached only through a break, so id still holds the value set just before the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
