/*
 * Collects the root row and six child views of a download list item into one object so callers can
 * reach them without repeated lookups. Either inflate overload inflates the item layout and passes
 * its root to bind, which is also usable on a view inflated elsewhere. bind resolves the children
 * in a fixed order and stops at the first absent one, which the thrown NullPointerException names.
 * The resulting object is immutable: every field is final and set once in the constructor.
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

public final class GameDownloadItemBinding7 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RatioColorFilterImageView iconView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView statusView;

  public GameDownloadItemBinding7(@NonNull LinearLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downloadButton, @NonNull TextView titleView,
      @NonNull RatioColorFilterImageView iconView, @NonNull TextView priceView,
      @NonNull TextView sizeView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.titleView = titleView;
    this.iconView = iconView;
    this.priceView = priceView;
    this.sizeView = sizeView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDownloadItemBinding7 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDownloadItemBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; when attachToParent is true the view is
    // added afterwards with addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.r0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadItemBinding7 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared variable, so when a lookup returns null the
      // break leaves that id behind for the message. For example, if the i5 view exists but the k8
      // view does not, id still holds k8 at the break, and the views after it are not looked up.
      id = R.id.i5;
      // findViewById casts the result to the declared variable type, so a view with this id but of
      // another class throws ClassCastException instead of being reported as missing.
      GameDownloadHorizontalIBtn downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.k8;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.l8;
      RatioColorFilterImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.m8;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.o8;
      TextView sizeView = rootView.findViewById(id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.p8;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException even when
      // every child was found.
      return new GameDownloadItemBinding7((LinearLayout) rootView, downloadButton, titleView,
          iconView, priceView, sizeView, statusView);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup,
    // which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
