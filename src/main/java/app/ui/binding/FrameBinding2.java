/*
 * Binds a layout whose root is a FrameLayout with no required child views. bind exposes that one
 * root twice, as root and as content, so both fields refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class FrameBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout content;

  public FrameBinding2(@NonNull FrameLayout root, @NonNull FrameLayout content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.P7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding2 bind(@NonNull View rootView) {
    // This check makes a null rootView fail with a NullPointerException whose message is
    // "rootView", instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root itself cast to FrameLayout; no child lookup happens, so this bind has no
    // missing-id path.
    FrameLayout content = (FrameLayout) rootView;

    return new FrameBinding2((FrameLayout) rootView, content);
  }
}
