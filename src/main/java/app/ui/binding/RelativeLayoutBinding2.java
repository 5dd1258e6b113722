/*
 * Binds a layout made of one RelativeLayout with no children resolved by ID. The inflate overloads
 * create the view and pass it to bind, which checks it for null and casts it. Callers reach any
 * inner views through getRoot rather than through fields of this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class RelativeLayoutBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RelativeLayoutBinding2(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the RelativeLayout itself. Parent only affects
    // its layout params until it is added below.
    View root = inflater.inflate(R.layout.m8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeLayoutBinding2 bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView instead of one thrown later by the cast or by a
    // caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new RelativeLayoutBinding2((RelativeLayout) rootView);
  }
}
