/*
 * Binds layout J0, rooted at a CustomConstraintLayout, to a close image, a CustomGridLayout, a
 * plain divider View and three text views. inflate creates the tree and passes it to bind. bind
 * resolves the six children by id one after another and builds the binding only when all six
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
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

import com.garnorio.widget.custom.CustomConstraintLayout;
import com.garnorio.widget.custom.CustomGridLayout;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final ImageView gridItemCloseBtn;

  @NonNull
  public final CustomGridLayout gridItemLayout;

  /**
   * Typed as plain View because bind looks it up without a narrower cast, so any view type with
   * that id is accepted.
   */
  @NonNull
  public final View gridItemLine;

  @NonNull
  public final TextView gridItemSizeText;

  @NonNull
  public final TextView gridItemTimeText;

  @NonNull
  public final TextView gridItemTitleText;

  public GridItemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ImageView gridItemCloseBtn, @NonNull CustomGridLayout gridItemLayout,
      @NonNull View gridItemLine, @NonNull TextView gridItemSizeText,
      @NonNull TextView gridItemTimeText, @NonNull TextView gridItemTitleText) {
    this.rootView = rootView;
    this.gridItemCloseBtn = gridItemCloseBtn;
    this.gridItemLayout = gridItemLayout;
    this.gridItemLine = gridItemLine;
    this.gridItemSizeText = gridItemSizeText;
    this.gridItemTimeText = gridItemTimeText;
    this.gridItemTitleText = gridItemTitleText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params during inflation. Attaching
    // happens in addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.J0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // id holds the last lookup, so a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the error path with id left at the failing
    // lookup. If XI is missing, j6 through m6 were found and XI is reported.
    missingId: {
      id = R.id.j6;
      ImageView gridItemCloseBtn = rootView.findViewById(id);
      if (gridItemCloseBtn == null) {
        break missingId;
      }

      id = R.id.k6;
      CustomGridLayout gridItemLayout = rootView.findViewById(id);
      if (gridItemLayout == null) {
        break missingId;
      }

      id = R.id.l6;
      View gridItemLine = rootView.findViewById(id);
      if (gridItemLine == null) {
        break missingId;
      }

      id = R.id.m6;
      TextView gridItemSizeText = rootView.findViewById(id);
      if (gridItemSizeText == null) {
        break missingId;
      }

      id = R.id.XI;
      TextView gridItemTimeText = rootView.findViewById(id);
      if (gridItemTimeText == null) {
        break missingId;
      }

      id = R.id.YI;
      TextView gridItemTitleText = rootView.findViewById(id);
      if (gridItemTitleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if J0's top view is not a CustomConstraintLayout.
      return new GridItemBinding((CustomConstraintLayout) rootView, gridItemCloseBtn,
          gridItemLayout, gridItemLine, gridItemSizeText, gridItemTimeText, gridItemTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
