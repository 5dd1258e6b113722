/*
 * Gives typed access to the views of layout R7. Its root is a GameSpeedLayoutBtn that holds two
 * image views, two linear layouts, a text view and a plain view. bind checks the six child ids in
 * a fixed order, stops at the first absent one and throws with its resource name; otherwise it
 * builds the binding. In the built binding, speedButton and rootView are the same root object.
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
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;

public final class GameSpeedBtnBinding implements ViewBinding {
  @NonNull
  public final GameSpeedLayoutBtn rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final GameSpeedLayoutBtn speedButton;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  public GameSpeedBtnBinding(@NonNull GameSpeedLayoutBtn rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull LinearLayout firstContainer,
      @NonNull GameSpeedLayoutBtn speedButton, @NonNull LinearLayout secondContainer,
      @NonNull TextView label, @NonNull View divider) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstContainer = firstContainer;
    this.speedButton = speedButton;
    this.secondContainer = secondContainer;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @NonNull
  public GameSpeedLayoutBtn getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSpeedBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSpeedBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root only; attaching happens in the branch
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.R7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSpeedBtnBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id just before searching, so the failure path reads the id of the
    // lookup that came back null. With Qs and it found but Ot absent, the message names Ot.
    int id;
    missingId: {
      id = R.id.Qs;
      ImageView firstIcon = (ImageView) rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.it;
      ImageView secondIcon = (ImageView) rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.Ot;
      LinearLayout firstContainer = (LinearLayout) rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      // This field is taken from the root by cast, not by id, so it has no null check. A root of a
      // mismatched type throws ClassCastException here, after the first three lookups have
      // succeeded.
      GameSpeedLayoutBtn speedButton = (GameSpeedLayoutBtn) rootView;

      id = R.id.ov;
      LinearLayout secondContainer = (LinearLayout) rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.SK;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.aN;
      // divider is kept as a plain View, so a view of any type with id aN is accepted without a
      // cast.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already stored in speedButton.
      return new GameSpeedBtnBinding((GameSpeedLayoutBtn) rootView, firstIcon, secondIcon,
          firstContainer, speedButton, secondContainer, label, divider);
    }
    // Only reached through a break, so id always names a real lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
