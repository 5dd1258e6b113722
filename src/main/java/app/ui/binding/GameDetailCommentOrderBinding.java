/*
 * Binds the views of layout R.layout.n3, whose GameDetailCommentOrderLayout root holds a count, a
 * title, a hint, hot and newest sort labels, a divider and a spacer. inflate creates the tree,
 * attaches it to a parent if asked, and then defers to bind. bind casts the root, finds the seven
 * children by id and returns a binding whose rootView and orderLayout fields point at the same
 * root object.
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
import cn.jaldenex.widget.game.detail.GameDetailCommentOrderLayout;

public final class GameDetailCommentOrderBinding implements ViewBinding {
  @NonNull
  public final GameDetailCommentOrderLayout rootView;

  @Override
  @NonNull
  public GameDetailCommentOrderLayout getRoot() {
    return rootView;
  }

  /**
   * Always the same object as rootView, since bind passes its one cast root for both arguments.
   */
  @NonNull
  public final GameDetailCommentOrderLayout orderLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView hotSortView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView newestSortView;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView hintView;

  public GameDetailCommentOrderBinding(@NonNull GameDetailCommentOrderLayout rootView,
      @NonNull GameDetailCommentOrderLayout orderLayout, @NonNull TextView countView,
      @NonNull TextView hotSortView, @NonNull View divider, @NonNull TextView newestSortView,
      @NonNull View spacer, @NonNull TextView titleView, @NonNull TextView hintView) {
    this.rootView = rootView;
    this.orderLayout = orderLayout;
    this.countView = countView;
    this.hotSortView = hotSortView;
    this.divider = divider;
    this.newestSortView = newestSortView;
    this.spacer = spacer;
    this.titleView = titleView;
    this.hintView = hintView;
  }

  @NonNull
  public static GameDetailCommentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailCommentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, if requested, is done by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.n3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailCommentOrderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when all children exist.
    GameDetailCommentOrderLayout orderLayout = (GameDetailCommentOrderLayout) rootView;
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in declaration order. If both He and Ke were absent, the block exits at He
      // and only that name appears in the exception.
      id = R.id.He;
      TextView countView = rootView.findViewById(R.id.He);
      if (countView == null) {
        break missingId;
      }

      id = R.id.Ie;
      TextView hotSortView = rootView.findViewById(R.id.Ie);
      if (hotSortView == null) {
        break missingId;
      }

      id = R.id.Je;
      View divider = rootView.findViewById(R.id.Je);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Ke;
      TextView newestSortView = rootView.findViewById(R.id.Ke);
      if (newestSortView == null) {
        break missingId;
      }

      id = R.id.Le;
      View spacer = rootView.findViewById(R.id.Le);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.Me;
      TextView titleView = rootView.findViewById(R.id.Me);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.Ne;
      TextView hintView = rootView.findViewById(R.id.Ne);
      if (hintView == null) {
        break missingId;
      }

      return new GameDetailCommentOrderBinding(orderLayout, orderLayout, countView, hotSortView,
          divider, newestSortView, spacer, titleView, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
