/*
 * Binds a LinearLayout root with a header description view and a tag icon. inflate builds the tree
 * and passes its root to bind, which resolves both children by id and fails on the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameTagDetailIcon;
import cn.jaldenex.widget.text.GameTagDetailHeaderDescView;

public final class GameTagDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameTagDetailHeaderDescView descView;

  @NonNull
  public final GameTagDetailIcon tagIcon;

  public GameTagDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GameTagDetailHeaderDescView descView, @NonNull GameTagDetailIcon tagIcon) {
    this.rootView = rootView;
    this.descView = descView;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind needs to cast;
    // the parent only lends layout params.
    View root = inflater.inflate(R.layout.z6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTagDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // The description view is searched first, so if both are missing the message names its id.
    missingId: {
      id = R.id.vo;
      GameTagDetailHeaderDescView descView = rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.wo;
      GameTagDetailIcon tagIcon = rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new GameTagDetailBinding((LinearLayout) rootView, descView, tagIcon);
    }
    // getResourceName maps the id left by the break to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
