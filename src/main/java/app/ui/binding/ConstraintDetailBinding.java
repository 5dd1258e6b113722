/*
 * Gives typed references to the thirteen views of one constraint-based layout: the
 * ConstraintLayout root and twelve children. inflate creates the view tree from R.layout.Y0 and
 * hands its root to bind. bind looks up each child by ID in a fixed order and builds the binding
 * only once all twelve are found. A missing child makes bind throw a NullPointerException that
 * names that ID, so a layout that drops or renames a view fails when it is bound, not when the
 * view is first used. Callers may also call bind directly on a tree they inflated themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.dlg.DlgRatingBarView;
import cn.jaldenex.widget.game.GameIconView;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class ConstraintDetailBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind fills it by casting the passed view, so a root of
   * any other type throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatioColorFilterImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText input;

  @NonNull
  public final Space spacer;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final DlgRatingBarView ratingBar;

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView textMiddle;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final View divider;

  /**
   * Stores the views as given and checks none of them; only the path through bind guarantees that
   * every field is non-null.
   */
  public ConstraintDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioColorFilterImageView iconView, @NonNull LinearLayout container,
      @NonNull EditText input, @NonNull Space spacer, @NonNull GameIconView gameIcon,
      @NonNull ImageView image, @NonNull DlgRatingBarView ratingBar, @NonNull Space bottomSpacer,
      @NonNull TextView textTop, @NonNull TextView textMiddle, @NonNull TextView textBottom,
      @NonNull View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.container = container;
    this.input = input;
    this.spacer = spacer;
    this.gameIcon = gameIcon;
    this.image = image;
    this.ratingBar = ratingBar;
    this.bottomSpacer = bottomSpacer;
    this.textTop = textTop;
    this.textMiddle = textMiddle;
    this.textBottom = textBottom;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so the root's layout
    // attributes take effect only once some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent and
    // still return the layout's own root; with true it would return parent, which the cast in bind
    // could not accept.
    View root = inflater.inflate(R.layout.Y0, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintDetailBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    // Example: if the view for R.id.ja is absent, the lookups for iconView and container succeed,
    // id is left at R.id.ja, and the break skips the constructor so the message below names
    // R.id.ja.
    missingId: {
      id = R.id.I7;
      RatioColorFilterImageView iconView = rootView.findViewById(R.id.I7);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Z9;
      LinearLayout container = rootView.findViewById(R.id.Z9);
      if (container == null) {
        break missingId;
      }

      id = R.id.ja;
      EditText input = rootView.findViewById(R.id.ja);
      if (input == null) {
        break missingId;
      }

      id = R.id.Xq;
      Space spacer = rootView.findViewById(R.id.Xq);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.Ss;
      GameIconView gameIcon = rootView.findViewById(R.id.Ss);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.Ts;
      ImageView image = rootView.findViewById(R.id.Ts);
      if (image == null) {
        break missingId;
      }

      id = R.id.Zz;
      DlgRatingBarView ratingBar = rootView.findViewById(R.id.Zz);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.yH;
      Space bottomSpacer = rootView.findViewById(R.id.yH);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.lK;
      TextView textTop = rootView.findViewById(R.id.lK);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.yL;
      TextView textMiddle = rootView.findViewById(R.id.yL);
      if (textMiddle == null) {
        break missingId;
      }

      id = R.id.fM;
      TextView textBottom = rootView.findViewById(R.id.fM);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.YM;
      View divider = rootView.findViewById(R.id.YM);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new ConstraintDetailBinding((ConstraintLayout) rootView, iconView, container, input,
          spacer, gameIcon, image, ratingBar, bottomSpacer, textTop, textMiddle, textBottom,
          divider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; it throws NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
