/*
 * Wraps a layout that consists only of a ReverseTextColorView root. bind needs no id lookups and
 * stores the root in both fields, so rootView and reverseCustomView4 refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.text.ReverseTextColorView;

public final class ReverseTextBinding2 implements ViewBinding {
  @NonNull
  public final ReverseTextColorView rootView;

  @NonNull
  public final ReverseTextColorView reverseCustomView4;

  public ReverseTextBinding2(@NonNull ReverseTextColorView rootView,
      @NonNull ReverseTextColorView reverseCustomView4) {
    this.rootView = rootView;
    this.reverseCustomView4 = reverseCustomView4;
  }

  @Override
  @NonNull
  public ReverseTextColorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReverseTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReverseTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.b4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReverseTextBinding2 bind(@NonNull View rootView) {
    // A null root throws here with the message rootView instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself, not a child, and a root of another type throws ClassCastException.
    ReverseTextColorView reverseCustomView4 = (ReverseTextColorView) rootView;

    return new ReverseTextBinding2((ReverseTextColorView) rootView, reverseCustomView4);
  }
}
