/*
 * Binds the T5 layout: a FrameLayout root holding a HomeVideoCategoryIcon under Ql and a TextView
 * under Rl. bind looks up the icon, then the label, returns a binding only when both exist, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.HomeVideoCategoryIcon;

/**
 * View binding for {@code R.layout.T5}.
 */
public final class VideoCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final HomeVideoCategoryIcon categoryIcon;

  @NonNull
  public final TextView labelView;

  public VideoCategoryBinding(@NonNull FrameLayout root,
      @NonNull HomeVideoCategoryIcon categoryIcon, @NonNull TextView labelView) {
    this.root = root;
    this.categoryIcon = categoryIcon;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only feeds layout params to the inflater; addView attaches afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.T5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Ql;
      // The result is assigned to HomeVideoCategoryIcon, so a Ql view of another class throws
      // ClassCastException here rather than the missing-view message.
      HomeVideoCategoryIcon categoryIcon = rootView.findViewById(R.id.Ql);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.Rl;
      TextView labelView = rootView.findViewById(R.id.Rl);
      if (labelView == null) {
        break missingId;
      }

      return new VideoCategoryBinding((FrameLayout) rootView, categoryIcon, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
