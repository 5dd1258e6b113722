/*
 * Wraps layout R.layout.G5, whose root is a HomeTitleView; no child views are looked up, so bind
 * only checks and casts that root and stores it twice, as rootView and titleView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeTitleView;

public final class HomeTitleViewBinding implements ViewBinding {
  @NonNull
  public final HomeTitleView rootView;

  /**
   * bind sets this to the same object as rootView.
   */
  @NonNull
  public final HomeTitleView titleView;

  public HomeTitleViewBinding(@NonNull HomeTitleView rootView,
      @NonNull HomeTitleView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public HomeTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.G5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleViewBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView because the cast below would accept null and
    // the binding would then hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HomeTitleView _rootView = (HomeTitleView) rootView;

    return new HomeTitleViewBinding((HomeTitleView) rootView, _rootView);
  }
}
