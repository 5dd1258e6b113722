/*
 * Keeps references to a row laid out in a LinearLayout root with nine children: five text views, a
 * download button, an image icon and two inner LinearLayouts. inflate builds the row from its
 * layout resource and hands the root to bind. bind finds each child by id and throws on the first
 * one that is absent. Callers read the public final fields rather than searching the tree again.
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
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class GameDownloadRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final RatioColorFilterImageView icon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Arguments come in the same order bind looks the views up, so adding a view means keeping the
   * field list, this signature and bind aligned.
   */
  public GameDownloadRowBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull TextView descText, @NonNull GameDownloadHorizontalIBtn downloadButton,
      @NonNull RatioColorFilterImageView icon, @NonNull TextView infoText,
      @NonNull LinearLayout statusContainer, @NonNull LinearLayout infoContainer,
      @NonNull TextView statusText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.countText = countText;
    this.descText = descText;
    this.downloadButton = downloadButton;
    this.icon = icon;
    this.infoText = infoText;
    this.statusContainer = statusContainer;
    this.infoContainer = infoContainer;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDownloadRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDownloadRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root itself; with true the inflater
    // would return parent instead, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.G0, parent, false);
    // A true flag requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadRowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found,
    // and views after it are not searched.
    missingId: {
      id = R.id.D5;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.U5;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.a6;
      GameDownloadHorizontalIBtn downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.l8;
      RatioColorFilterImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.c9;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.qu;
      LinearLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.Zu;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.fL;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.jL;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayout.
      return new GameDownloadRowBinding((LinearLayout) rootView, countText, descText,
          downloadButton, icon, infoText, statusContainer, infoContainer, statusText, timeText);
    }
    // The message carries the id's resource name; a row lacking only its time text reaches here
    // with id still set to R.id.jL after the eight earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
