/*
 * Binds a LinearLayout containing three included copies of one item layout, each found by its own
 * id. bind finds each include's root and passes it straight to GameDownloadItemBinding9.bind, then
 * moves on to the next id in the order first, second, third. The finished binding holds the root
 * plus the three item bindings. If an include is absent, the item bindings already built are
 * dropped and an exception names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * Wraps three instances of the same included layout, each bound through its own
 * GameDownloadItemBinding9.
 */
public final class ContainerBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final GameDownloadItemBinding9 firstItem;

  @NonNull
  public final GameDownloadItemBinding9 secondItem;

  @NonNull
  public final GameDownloadItemBinding9 thirdItem;

  public ContainerBinding2(@NonNull LinearLayout root, @NonNull GameDownloadItemBinding9 firstItem,
      @NonNull GameDownloadItemBinding9 secondItem, @NonNull GameDownloadItemBinding9 thirdItem) {
    this.root = root;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: the view is built unattached and is added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.p8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding2 bind(@NonNull View rootView) {
    int id;
    // id holds the include id currently being searched, so a break skips the remaining lookups and
    // reaches the throw with that id.
    missingId: {
      id = R.id.Bt;
      // Only each include's root is looked up here. Its children are left to
      // GameDownloadItemBinding9.bind.
      View firstItem = rootView.findViewById(R.id.Bt);
      if (firstItem == null) {
        break missingId;
      }
      // Each item is bound right after its root is found, so if this call throws, the second and
      // third includes are never searched.
      GameDownloadItemBinding9 binding_firstItem = GameDownloadItemBinding9.bind(firstItem);

      id = R.id.Ct;
      View secondItem = rootView.findViewById(R.id.Ct);
      if (secondItem == null) {
        break missingId;
      }
      GameDownloadItemBinding9 binding_secondItem = GameDownloadItemBinding9.bind(secondItem);

      id = R.id.Dt;
      View thirdItem = rootView.findViewById(R.id.Dt);
      if (thirdItem == null) {
        break missingId;
      }
      GameDownloadItemBinding9 binding_thirdItem = GameDownloadItemBinding9.bind(thirdItem);

      // The root must be a LinearLayout for this cast. The three item bindings are stored in
      // lookup order: Bt first, then Ct, then Dt.
      return new ContainerBinding2((LinearLayout) rootView, binding_firstItem, binding_secondItem,
          binding_thirdItem);
    }
    // If only the first include exists, the message names the Ct entry, because that lookup is the
    // one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
