/*
 * Binds layout i2, whose root is a CustomConstraintLayout containing one LeftCompoundItemView with
 * ID Nb. The inflate overloads produce the root and delegate to bind. bind looks up the child,
 * casts the root, and either returns the holder or throws naming the missing ID.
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

public final class LeftCompoundItemViewBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final LeftCompoundItemView leftItem;

  public LeftCompoundItemViewBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull LeftCompoundItemView leftItem) {
    this.rootView = rootView;
    this.leftItem = leftItem;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftCompoundItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftCompoundItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftCompoundItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches the root itself, so this succeeds even if the root carries ID
      // Nb, though the cast below still requires a CustomConstraintLayout root.
      LeftCompoundItemView leftItem = rootView.findViewById(R.id.Nb);
      if (leftItem == null) {
        id = R.id.Nb;
        break missingId;
      }
      // Reached only when Nb was found; the root cast throws ClassCastException if the layout's
      // root type changes.
      return new LeftCompoundItemViewBinding((CustomConstraintLayout) rootView, leftItem);
    }
    // Runs only after the labeled block was left by break, so id always holds the missing view's
    // ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
