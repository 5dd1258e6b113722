/*
 * Binds the S8 layout: a GameSpeedTwoChannelLayout root with two required TextViews. Each inflate
 * overload inflates the layout, adds it to parent only when attachToParent is true, and returns
 * bind's result. bind finds the children in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.speed.GameSpeedTwoChannelLayout;

/**
 * ViewBinding for {@code S8.xml} layout.
 */
public final class GameSpeedTwoChannelBinding implements ViewBinding {
  @NonNull
  public final GameSpeedTwoChannelLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public GameSpeedTwoChannelBinding(@NonNull GameSpeedTwoChannelLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public GameSpeedTwoChannelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSpeedTwoChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSpeedTwoChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params while leaving attachment to the addView call
    // below.
    View root = inflater.inflate(R.layout.S8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSpeedTwoChannelBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // kK is checked before tK; if kK is absent, tK is not looked up and kK is the ID reported.
      id = R.id.kK;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tK;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type fails with
      // ClassCastException.
      return new GameSpeedTwoChannelBinding((GameSpeedTwoChannelLayout) rootView, firstText, secondText);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
