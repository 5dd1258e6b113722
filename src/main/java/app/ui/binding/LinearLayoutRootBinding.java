/*
 * Binds layout R.layout.n4, whose root is a LinearLayout and which exposes no child views. inflate
 * builds the tree and optionally attaches it to a parent, and bind wraps the root after a null
 * check and a cast.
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

public final class LinearLayoutRootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearLayoutRootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutRootBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView". Casting null would not throw, so
    // without this check a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so this cast is the only check on the root's type and throws
    // ClassCastException for a non-LinearLayout.
    return new LinearLayoutRootBinding((LinearLayout) rootView);
  }
}
