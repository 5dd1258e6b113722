/*
 * Binds a layout whose root is a GameSearchHotKeywordLayout and has no child lookups: bind checks
 * for null, casts the root and stores it twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;

public final class SearchHotKeywordBinding implements ViewBinding {
  @NonNull
  public final GameSearchHotKeywordLayout rootView;

  @NonNull
  public final GameSearchHotKeywordLayout layoutHotLabel;

  public SearchHotKeywordBinding(@NonNull GameSearchHotKeywordLayout rootView,
      @NonNull GameSearchHotKeywordLayout layoutHotLabel) {
    this.rootView = rootView;
    this.layoutHotLabel = layoutHotLabel;
  }

  @Override
  @NonNull
  public GameSearchHotKeywordLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.K6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotKeywordBinding bind(@NonNull View rootView) {
    // Without any findViewById step this is the only null guard; casting null would succeed, so
    // without it a null root would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutHotLabel is the root itself, so both fields refer to the same view; a root of another
    // type throws ClassCastException.
    GameSearchHotKeywordLayout layoutHotLabel = (GameSearchHotKeywordLayout) rootView;

    return new SearchHotKeywordBinding((GameSearchHotKeywordLayout) rootView, layoutHotLabel);
  }
}
