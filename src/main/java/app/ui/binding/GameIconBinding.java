/*
 * Binds the t4 layout: a LinearLayout root holding a GameIconView and a TextView, both required.
 * inflate creates the tree, attaches it if asked, and passes it to bind. bind resolves each child
 * by ID and throws a NullPointerException naming the first one it cannot find.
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
import cn.jaldenex.widget.game.GameIconView;

/**
 * ViewBinding for {@code t4.xml} layout.
 */
public final class GameIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameIconView iconView;

  @NonNull
  public final TextView textView;

  public GameIconBinding(@NonNull LinearLayout rootView, @NonNull GameIconView iconView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameIconBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done separately below, so parent here only shapes layout params.
    View root = inflater.inflate(R.layout.t4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameIconBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // uh is checked before vh, so uh is the ID reported when both are missing.
      id = R.id.uh;
      GameIconView iconView = (GameIconView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.vh;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children are found; a wrong root type is
      // reported as ClassCastException.
      return new GameIconBinding((LinearLayout) rootView, iconView, textView);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
