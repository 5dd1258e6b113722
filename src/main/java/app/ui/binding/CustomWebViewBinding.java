/*
 * Wraps layout R.layout.g9, whose root is itself a CustomWebView, so there are no children to look
 * up. Both fields refer to the same view object: bind casts the root once and stores it as both
 * rootView and wvRecord.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.webview.CustomWebView;

public final class CustomWebViewBinding implements ViewBinding {
  @NonNull
  public final CustomWebView rootView;

  @NonNull
  public final CustomWebView wvRecord;

  public CustomWebViewBinding(@NonNull CustomWebView rootView,
      @NonNull CustomWebView wvRecord) {
    this.rootView = rootView;
    this.wvRecord = wvRecord;
  }

  @Override
  @NonNull
  public CustomWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.g9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWebViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // @NonNull fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomWebView wvRecord = (CustomWebView) rootView;

    return new CustomWebViewBinding((CustomWebView) rootView, wvRecord);
  }
}
