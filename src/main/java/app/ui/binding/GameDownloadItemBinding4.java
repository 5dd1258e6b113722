/*
 * Collects the views of one layout: a GameDownloadHorizontalIBtn, a RoundedCornersIconView, an
 * ImageView, a MarqueeTextView and a plain TextView. Callers inflate it, optionally attaching it
 * to a parent, and inflate passes the root to bind. bind resolves the five children in declaration
 * order and builds a holder with final fields, or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.text.MarqueeTextView;

import com.garnorio.views.icon.RoundedCornersIconView;

public final class GameDownloadItemBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final RoundedCornersIconView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MarqueeTextView titleView;

  @NonNull
  public final TextView statusView;

  public GameDownloadItemBinding4(@NonNull ConstraintLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downloadButton,
      @NonNull RoundedCornersIconView iconView, @NonNull ImageView imageView,
      @NonNull MarqueeTextView titleView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDownloadItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDownloadItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only contributes layout params; the manual
    // addView keeps the value handed to bind as the layout root in both cases.
    View root = inflater.inflate(R.layout.H4, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate passes null and false,
    // which skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadItemBinding4 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null: if both the icon view and the
      // status view were missing, id would still hold the icon view's id and only that name would
      // appear in the exception.
      id = R.id.Vh;
      GameDownloadHorizontalIBtn downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.Wh;
      RoundedCornersIconView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Xh;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Yh;
      MarqueeTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.Zh;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Each local is non-null here because every null led to a break; the cast assumes the layout
      // root is a ConstraintLayout.
      return new GameDownloadItemBinding4((ConstraintLayout) rootView, downloadButton, iconView,
          imageView, titleView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
