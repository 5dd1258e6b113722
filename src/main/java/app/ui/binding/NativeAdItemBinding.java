/*
 * Wraps a layout whose root is an ATNativeView. bind does no id lookups: it null-checks the root,
 * casts it and stores the same object as both rootView and adView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.anythink.nativead.api.ATNativeView;

public final class NativeAdItemBinding implements ViewBinding {
  @NonNull
  public final ATNativeView rootView;

  @NonNull
  public final ATNativeView adView;

  public NativeAdItemBinding(@NonNull ATNativeView rootView, @NonNull ATNativeView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public ATNativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the detached root is then added
    // to it with addView.
    View root = inflater.inflate(R.layout.p7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, before the binding is built.
    ATNativeView adView = (ATNativeView) rootView;

    return new NativeAdItemBinding((ATNativeView) rootView, adView);
  }
}
