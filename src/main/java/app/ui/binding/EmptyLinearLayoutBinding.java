/*
 * Wraps a layout whose root is a LinearLayout, exposing only that root through the ViewBinding
 * contract, with no child lookups. Both inflate overloads end in bind, and an already inflated
 * view can also go straight to bind.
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

public final class EmptyLinearLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public EmptyLinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView=rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return EmptyLinearLayoutBinding.inflate(inflater,null,false);
  }

  @NonNull
  public static EmptyLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,boolean attachToParent) {
    View root=inflater.inflate(R.layout.C4,parent,false);
    if (attachToParent) {
      parent.addView(root);
    }
    return EmptyLinearLayoutBinding.bind(root);
  }

  @NonNull
  public static EmptyLinearLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root's type is checked here: a root that is not a LinearLayout throws
    // ClassCastException, while the null check above throws NullPointerException with the message
    // rootView.
    return new EmptyLinearLayoutBinding((LinearLayout) rootView);
  }
}
