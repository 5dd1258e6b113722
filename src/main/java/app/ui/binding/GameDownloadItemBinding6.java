/*
 * Inflates R.layout.m5 and holds its CustomConstraintLayout root together with a horizontal
 * download button, a game icon, a name text and a size text. The inflate methods build the view
 * tree and hand it to bind. bind resolves the four children by id in that order and returns a
 * binding only when every one is found. If one is missing, it throws with the resource name of
 * that id.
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
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class GameDownloadItemBinding6 implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final GameIconView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView sizeView;

  public GameDownloadItemBinding6(@NonNull CustomConstraintLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downloadButton, @NonNull GameIconView iconView,
      @NonNull TextView nameView, @NonNull TextView sizeView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.nameView = nameView;
    this.sizeView = sizeView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDownloadItemBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDownloadItemBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item root; the parent only provides layout
    // params for it.
    View root = inflater.inflate(R.layout.m5, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadItemBinding6 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A view that is found but has a different class fails its cast with ClassCastException and
    // never reaches the missing-id message. For example, if both the icon and the size text are
    // missing, R.id.qk is reported, because it comes first.
    missingId: {
      id = R.id.pk;
      GameDownloadHorizontalIBtn downloadButton = (GameDownloadHorizontalIBtn) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.qk;
      GameIconView iconView = (GameIconView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rk;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.sk;
      TextView sizeView = (TextView) rootView.findViewById(id);
      if (sizeView == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a CustomConstraintLayout.
      return new GameDownloadItemBinding6((CustomConstraintLayout) rootView, downloadButton,
          iconView, nameView, sizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
