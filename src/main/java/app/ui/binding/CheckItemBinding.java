/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with a CheckBox
 * and two TextViews. The inflate methods build the view tree and pass it to bind. bind looks each
 * child up by id and either returns a fully filled binding or throws, naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CheckItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params; false keeps the root
    // detached so attaching depends solely on the flag below.
    View root = inflater.inflate(R.layout.W0, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so attaching needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.E5;
      CheckBox checkBox = rootView.findViewById(R.id.E5);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.K5;
      TextView titleText = rootView.findViewById(R.id.K5);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.C8;
      TextView subtitleText = rootView.findViewById(R.id.C8);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new CheckItemBinding((LinearLayout) rootView, checkBox, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
