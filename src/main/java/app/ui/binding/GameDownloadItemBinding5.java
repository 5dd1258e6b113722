/*
 * Holds typed references to the views of one download-manager list row, inflated from layout I3.
 * The inflate overloads create the row and delegate to bind, which checks eight child IDs from bg
 * through ig in order, casts the root to GameDownManagerItemLayout and builds the holder. Lookups
 * happen once, so callers can reuse the same binding for repeated updates to a row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameDownIngItemProgressLayout;
import cn.jaldenex.widget.game.GameDownManagerItemLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class GameDownloadItemBinding5 implements ViewBinding {
  @NonNull
  public final GameDownManagerItemLayout rootView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadBtn;

  @NonNull
  public final RatioColorFilterImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GameDownIngItemProgressLayout progressLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView sizeText;

  /**
   * Takes the views as given without checks; bind is the path that guarantees none is null before
   * calling this.
   */
  public GameDownloadItemBinding5(@NonNull GameDownManagerItemLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downloadBtn, @NonNull RatioColorFilterImageView icon,
      @NonNull ImageView image, @NonNull TextView titleText, @NonNull ProgressBar progressBar,
      @NonNull GameDownIngItemProgressLayout progressLayout, @NonNull TextView statusText,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.icon = icon;
    this.image = image;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.statusText = statusText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public GameDownManagerItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDownloadItemBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDownloadItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; attaching is done
    // explicitly below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.I3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadItemBinding5 bind(@NonNull View rootView) {
    int id;
    // The first null lookup in the order bg, cg, dg, eg, fg, gg, hg, ig sets id and breaks out, so
    // only that ID is reported even if later ones are also missing.
    missingId: {
      GameDownloadHorizontalIBtn downloadBtn = rootView.findViewById(R.id.bg);
      if (downloadBtn == null) {
        id = R.id.bg;
        break missingId;
      }
      RatioColorFilterImageView icon = rootView.findViewById(R.id.cg);
      if (icon == null) {
        id = R.id.cg;
        break missingId;
      }
      ImageView image = rootView.findViewById(R.id.dg);
      if (image == null) {
        id = R.id.dg;
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.eg);
      if (titleText == null) {
        id = R.id.eg;
        break missingId;
      }
      ProgressBar progressBar = rootView.findViewById(R.id.fg);
      if (progressBar == null) {
        id = R.id.fg;
        break missingId;
      }
      GameDownIngItemProgressLayout progressLayout = rootView.findViewById(R.id.gg);
      if (progressLayout == null) {
        id = R.id.gg;
        break missingId;
      }
      TextView statusText = rootView.findViewById(R.id.hg);
      if (statusText == null) {
        id = R.id.hg;
        break missingId;
      }
      TextView sizeText = rootView.findViewById(R.id.ig);
      if (sizeText == null) {
        id = R.id.ig;
        break missingId;
      }
      // The root cast happens only after all eight children are found, so a wrong root type shows
      // up as ClassCastException only for trees that contain every required child.
      return new GameDownloadItemBinding5((GameDownManagerItemLayout) rootView, downloadBtn, icon,
          image, titleText, progressBar, progressLayout, statusText, sizeText);
    }
    // getResourceName turns the int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
