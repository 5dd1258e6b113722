/*
 * Binds a layout holding three repeated sub-items, each wrapped in its own
 * GameDownloadItemBinding9 rather than kept as a raw view. bind finds each sub-item root by ID and
 * checks that it is non-null. It then passes that root to GameDownloadItemBinding9.bind before
 * moving to the next item. The three nested bindings are stored in final fields alongside the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ThreeItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout root;

  @NonNull
  public final GameDownloadItemBinding9 firstItem;

  @NonNull
  public final GameDownloadItemBinding9 secondItem;

  @NonNull
  public final GameDownloadItemBinding9 thirdItem;

  public ThreeItemBinding(@NonNull CustomConstraintLayout root,
      @NonNull GameDownloadItemBinding9 firstItem, @NonNull GameDownloadItemBinding9 secondItem,
      @NonNull GameDownloadItemBinding9 thirdItem) {
    this.root = root;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.D4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The null check runs before each nested bind, so a missing sub-item root reports this
    // layout's ID. Anything GameDownloadItemBinding9.bind throws is not caught here and passes
    // straight to the caller.
    missingId: {
      id = R.id.Mh;
      View firstItem = rootView.findViewById(R.id.Mh);
      if (firstItem == null) {
        break missingId;
      }
      // The first item is fully bound before the second is looked up, so a failure while binding
      // it stops the remaining lookups.
      GameDownloadItemBinding9 binding_firstItem = GameDownloadItemBinding9.bind(firstItem);

      id = R.id.Nh;
      View secondItem = rootView.findViewById(R.id.Nh);
      if (secondItem == null) {
        break missingId;
      }
      GameDownloadItemBinding9 binding_secondItem = GameDownloadItemBinding9.bind(secondItem);

      id = R.id.Oh;
      View thirdItem = rootView.findViewById(R.id.Oh);
      if (thirdItem == null) {
        break missingId;
      }
      GameDownloadItemBinding9 binding_thirdItem = GameDownloadItemBinding9.bind(thirdItem);

      // The root must be a CustomConstraintLayout; each field holds a separate nested binding, one
      // per sub-item.
      return new ThreeItemBinding((CustomConstraintLayout) rootView, binding_firstItem,
          binding_secondItem, binding_thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
