/*
 * Binds an inflated layout with a CustomConstraintLayout root and one required child: bind casts
 * the root, looks the child up by id and passes both to the constructor, throwing a
 * NullPointerException with the resource name if the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.item.LeftCompoundItemView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class LeftCompoundItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final CustomConstraintLayout linearContent;

  @NonNull
  public final LeftCompoundItemView viewLeftItem;

  /**
   * Through bind, rootView and linearContent end up as the same object.
   */
  public LeftCompoundItemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout linearContent, @NonNull LeftCompoundItemView viewLeftItem) {
    this.rootView = rootView;
    this.linearContent = linearContent;
    this.viewLeftItem = viewLeftItem;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftCompoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftCompoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftCompoundItemBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // linearContent is the root, not a child, so it needs no id; a root of another type throws
      // ClassCastException here, and the missing-view path is only reached after id has been set.
      CustomConstraintLayout linearContent = (CustomConstraintLayout) rootView;

      id = R.id.Wb;
      LeftCompoundItemView viewLeftItem = rootView.findViewById(id);
      if (viewLeftItem == null) {
        break missingId;
      }

      return new LeftCompoundItemBinding((CustomConstraintLayout) rootView, linearContent,
          viewLeftItem);
    }
    // Only a failed Wb lookup can reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
