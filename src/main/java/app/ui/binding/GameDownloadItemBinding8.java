/*
 * Turns the t5 layout into a typed holder for a download row: a CustomConstraintLayout root plus
 * eight children, namely five TextViews, two ImageViews and a GameDownloadHorizontalIBtn. inflate
 * builds the view tree and hands it to bind, which resolves each child by id in a fixed order, Gk
 * through Nk. bind either returns a binding with every field set or throws, so a returned instance
 * never holds a null child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * View binding for {@code R.layout.t5}.
 */
public final class GameDownloadItemBinding8 implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView speedView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final TextView statusView;

  public GameDownloadItemBinding8(@NonNull CustomConstraintLayout root,
      @NonNull TextView titleView, @NonNull GameDownloadHorizontalIBtn downloadButton,
      @NonNull TextView sizeView, @NonNull ImageView iconView, @NonNull ImageView statusIcon,
      @NonNull TextView speedView, @NonNull TextView progressView, @NonNull TextView statusView) {
    this.root = root;
    this.titleView = titleView;
    this.downloadButton = downloadButton;
    this.sizeView = sizeView;
    this.iconView = iconView;
    this.statusIcon = statusIcon;
    this.speedView = speedView;
    this.progressView = progressView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameDownloadItemBinding8 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDownloadItemBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only feeds layout params to the inflater; addView attaches afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.t5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadItemBinding8 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored just before its lookup so that, on a break, the message names exactly
      // the absent view; e.g. if Gk and Hk resolve but Ik does not, id still holds R.id.Ik and the
      // exception text ends with that resource's full name.
      id = R.id.Gk;
      TextView titleView = rootView.findViewById(R.id.Gk);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.Hk;
      // findViewById takes its type from this variable, so a view with id Hk that is not a
      // GameDownloadHorizontalIBtn throws ClassCastException rather than the missing-view message.
      GameDownloadHorizontalIBtn downloadButton = rootView.findViewById(R.id.Hk);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.Ik;
      TextView sizeView = rootView.findViewById(R.id.Ik);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.Jk;
      ImageView iconView = rootView.findViewById(R.id.Jk);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Kk;
      ImageView statusIcon = rootView.findViewById(R.id.Kk);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.Lk;
      TextView speedView = rootView.findViewById(R.id.Lk);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.Mk;
      TextView progressView = rootView.findViewById(R.id.Mk);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.Nk;
      TextView statusView = rootView.findViewById(R.id.Nk);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast assumes the layout's top
      // element is a CustomConstraintLayout.
      return new GameDownloadItemBinding8((CustomConstraintLayout) rootView, titleView,
          downloadButton, sizeView, iconView, statusIcon, speedView, progressView, statusView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the error text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
