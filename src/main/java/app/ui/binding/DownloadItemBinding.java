/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root, a download
 * button, an icon and a scrolling title. Both inflate methods build the tree and pass it to bind.
 * bind finds each required child by ID and either returns a binding holding them or throws, naming
 * the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.text.MarqueeTextView;

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MarqueeTextView titleView;

  public DownloadItemBinding(@NonNull LinearLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downloadButton, @NonNull ImageView iconView,
      @NonNull MarqueeTextView titleView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added once below while the
    // parent still supplies layout parameters; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.h4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks past the return with id left at the failing ID: if the button and
    // icon are found but the title is not, the message names R.id.gh.
    missingId: {
      id = R.id.eh;
      GameDownloadHorizontalIBtn downloadButton = (GameDownloadHorizontalIBtn) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.fh;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.gh;
      MarqueeTextView titleView = (MarqueeTextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new DownloadItemBinding((LinearLayout) rootView, downloadButton, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
