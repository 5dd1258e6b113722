/*
 * Inflates R.layout.Ed and holds its LinearLayout root with a horizontal download button, a game
 * icon, an info view, a marquee title and a second LinearLayout, topLayout. Each inflate call
 * inflates without attaching, adds the root to the parent on request, and passes the root to bind.
 * bind finds the five children by id, one after another. It returns a filled binding or throws a
 * NullPointerException naming the first id that came back null.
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
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.speed.GameSpeedListInfoView;
import cn.jaldenex.widget.text.HorizontalMarqueeTextView;

public final class GameSpeedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final GameIconView iconView;

  @NonNull
  public final GameSpeedListInfoView infoView;

  @NonNull
  public final HorizontalMarqueeTextView titleView;

  @NonNull
  public final LinearLayout topLayout;

  public GameSpeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downloadButton, @NonNull GameIconView iconView,
      @NonNull GameSpeedListInfoView infoView, @NonNull HorizontalMarqueeTextView titleView,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.infoView = infoView;
    this.titleView = titleView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that the returned view is the new root, which bind needs. The
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.Ed, parent, false);
    // addView on a null parent throws NullPointerException, so a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSpeedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order: bj, cj, dj, hj, ij. If the info view and topLayout are both
    // missing, id still holds R.id.dj at the break, so that name appears in the message.
    missingId: {
      id = R.id.bj;
      GameDownloadHorizontalIBtn downloadButton = (GameDownloadHorizontalIBtn) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.cj;
      GameIconView iconView = (GameIconView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.dj;
      GameSpeedListInfoView infoView = (GameSpeedListInfoView) rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.hj;
      HorizontalMarqueeTextView titleView = (HorizontalMarqueeTextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ij;
      // topLayout is found by its own id, R.id.ij, and is kept apart from rootView.
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root class throws ClassCastException after
      // all children are found.
      return new GameSpeedItemBinding((LinearLayout) rootView, downloadButton, iconView, infoView,
          titleView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
