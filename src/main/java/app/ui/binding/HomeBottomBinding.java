/*
 * Wraps a layout whose root is itself a HomeBottomView and has no child lookups. bind casts the
 * root and stores the same object twice, once as rootView and once as personCenterBottomPicView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeBottomView;

public final class HomeBottomBinding implements ViewBinding {
  @NonNull
  public final HomeBottomView rootView;

  @NonNull
  public final HomeBottomView personCenterBottomPicView;

  public HomeBottomBinding(@NonNull HomeBottomView rootView,
      @NonNull HomeBottomView personCenterBottomPicView) {
    this.rootView = rootView;
    this.personCenterBottomPicView = personCenterBottomPicView;
  }

  @Override
  @NonNull
  public HomeBottomView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.C5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself rather than a child, so the two fields always refer to the same
    // object. A root of another type throws ClassCastException.
    HomeBottomView personCenterBottomPicView = (HomeBottomView) rootView;

    return new HomeBottomBinding((HomeBottomView) rootView, personCenterBottomPicView);
  }
}
