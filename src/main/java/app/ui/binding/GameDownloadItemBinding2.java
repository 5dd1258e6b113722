/*
 * Wraps one inflated layout with a ConstraintLayout root and five children: a download button, an
 * icon layout and three text views. inflate creates the tree and passes its root to bind, which
 * resolves the children by id in a fixed order. If one is missing, bind fails with the resource
 * name of the first one not found. The fields are final, so a binding keeps the views it found at
 * bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

public final class GameDownloadItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final GameIconLayout iconLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  public GameDownloadItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downloadButton, @NonNull GameIconLayout iconLayout,
      @NonNull TextView nameText, @NonNull TextView sizeText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconLayout = iconLayout;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDownloadItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDownloadItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.Y2, parent, false);
    // Attaching is manual after inflation; parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadItemBinding2 bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // The labeled block acts as an early exit: each found view falls through to the next lookup,
    // and only a complete set reaches the constructor.
    missingId: {
      id = R.id.t3;
      GameDownloadHorizontalIBtn downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.Mq;
      GameIconLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.QK;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.WK;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.zL;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new GameDownloadItemBinding2((ConstraintLayout) rootView, downloadButton, iconLayout,
          nameText, sizeText, statusText);
    }
    // getResourceName turns the numeric id left by the break into a name for the message; if the
    // first four views are found and the status text is not, id still holds R.id.zL here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
