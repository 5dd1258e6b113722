/*
 * Gives typed access to six child views of one layout: name and title texts, a download button, an
 * info text, a game icon and a label. inflate loads the layout and delegates to bind, which casts
 * the root, looks up each child in turn and throws on the first one missing, naming it. The root
 * is exposed twice, as root and as content, and both refer to the same CustomConstraintLayout.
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

/**
 * Represents the layout <code>C6.xml</code>.
 *
 * @see R.layout#C6
 */
public final class GameDownloadBinding implements ViewBinding {

  @NonNull
  public final CustomConstraintLayout root;

  /** The root layout itself. */
  @NonNull
  public final CustomConstraintLayout content;

  /** @see R.id#Ao */
  @NonNull
  public final TextView nameView;

  /** @see R.id#Bo */
  @NonNull
  public final TextView titleTextView;

  /** @see R.id#Co */
  @NonNull
  public final GameDownloadHorizontalIBtn downloadView;

  /** @see R.id#Do */
  @NonNull
  public final TextView infoView;

  /** @see R.id#Eo */
  @NonNull
  public final GameIconView iconView;

  /** @see R.id#Fo */
  @NonNull
  public final TextView labelView;

  /**
   * Takes the views as already resolved and does no checks; bind passes the same root for both the
   * root and content parameters.
   */
  public GameDownloadBinding(
      @NonNull CustomConstraintLayout root,
      @NonNull CustomConstraintLayout content,
      @NonNull TextView nameView,
      @NonNull TextView titleTextView,
      @NonNull GameDownloadHorizontalIBtn downloadView,
      @NonNull TextView infoView,
      @NonNull GameIconView iconView,
      @NonNull TextView labelView) {
    this.root = root;
    this.content = content;
    this.nameView = nameView;
    this.titleTextView = titleTextView;
    this.downloadView = downloadView;
    this.infoView = infoView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below, so the view
    // returned here is the layout root that bind expects.
    View root = inflater.inflate(R.layout.C6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing ID, skipping
    // the constructor and falling through to the throw.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException even when a
      // child is also missing.
      CustomConstraintLayout root = (CustomConstraintLayout) rootView;

      id = R.id.Ao;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.Bo;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.Co;
      // findViewById is generic, so a view with this ID but a different class fails with
      // ClassCastException here rather than returning null.
      GameDownloadHorizontalIBtn downloadView = rootView.findViewById(id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.Do;
      TextView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.Eo;
      GameIconView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Fo;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      return new GameDownloadBinding(
          root,
          root,
          nameView,
          titleTextView,
          downloadView,
          infoView,
          iconView,
          labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
