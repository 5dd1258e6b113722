/*
 * Wraps a layout whose root is a NoticeView that is also the only bound view, so rootView and
 * notice hold the same object. bind does a null check and a cast, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.NoticeView;

public final class NoticeBinding2 implements ViewBinding {
  @NonNull
  public final NoticeView rootView;

  @NonNull
  public final NoticeView notice;

  public NoticeBinding2(@NonNull NoticeView rootView, @NonNull NoticeView notice) {
    this.rootView = rootView;
    this.notice = notice;
  }

  @Override
  @NonNull
  public NoticeView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent afterwards, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.i8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NoticeView fails here with ClassCastException.
    NoticeView notice = (NoticeView) rootView;

    return new NoticeBinding2((NoticeView) rootView, notice);
  }
}
