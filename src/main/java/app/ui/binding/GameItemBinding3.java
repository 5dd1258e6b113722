/*
 * Wraps R.layout.L4: a ConstraintLayout root with a check box, a game icon layout and a title
 * text. The inflate methods inflate the layout detached and then call bind. bind finds the three
 * children by id and throws a NullPointerException that names the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;

public final class GameItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final GameIconLayout gameIconLayout;

  @NonNull
  public final TextView titleView;

  public GameItemBinding3(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull GameIconLayout gameIconLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.gameIconLayout = gameIconLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root. The parent only shapes its layout params until
    // addView runs.
    View root = inflater.inflate(R.layout.L4, parent, false);
    // Passing true without a parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is checkbox, icon layout, title. If the checkbox and the title are both absent,
    // the message names R.id.O3, because the checkbox is checked first.
    missingId: {
      id = R.id.O3;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.sr;
      GameIconLayout gameIconLayout = (GameIconLayout) rootView.findViewById(id);
      if (gameIconLayout == null) {
        break missingId;
      }

      id = R.id.QK;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new GameItemBinding3((ConstraintLayout) rootView, checkBox, gameIconLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
