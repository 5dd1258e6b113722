/*
 * Binds R.layout.F4, whose root is a HomePraiseItemLayout exposed as both rootView and itemLayout,
 * plus one GameDownloadHorizontalIBtn found by R.id.Sh. inflate builds the tree and delegates to
 * bind. If that button is missing, bind throws a NullPointerException carrying the resource name
 * of R.id.Sh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.home.HomePraiseItemLayout;

public final class HomePraiseItemBinding implements ViewBinding {
  @NonNull
  public final HomePraiseItemLayout rootView;

  /**
   * bind sets this to the same object as rootView.
   */
  @NonNull
  public final HomePraiseItemLayout itemLayout;

  @NonNull
  public final GameDownloadHorizontalIBtn button;

  public HomePraiseItemBinding(@NonNull HomePraiseItemLayout rootView,
      @NonNull HomePraiseItemLayout itemLayout, @NonNull GameDownloadHorizontalIBtn button) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public HomePraiseItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePraiseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePraiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.F4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePraiseItemBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a wrong root type fails with ClassCastException even
    // when the button exists. A null rootView passes the cast and then fails at findViewById.
    HomePraiseItemLayout _rootView = (HomePraiseItemLayout) rootView;

    // Breaking out of the block reports the ID of the missing view.
    int id;
    missingId: {
      GameDownloadHorizontalIBtn button = rootView.findViewById(R.id.Sh);
      if (button == null) {
        id = R.id.Sh;
        break missingId;
      }
      // Both root arguments are the same view, once through a new cast and once through _rootView.
      return new HomePraiseItemBinding((HomePraiseItemLayout) rootView, _rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
