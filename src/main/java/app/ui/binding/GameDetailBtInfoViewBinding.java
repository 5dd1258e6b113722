/*
 * Binds the t3 layout, whose root is itself a GameDetailBtInfoView. bind does no child lookups; it
 * checks for null, casts the root, and stores that one view in both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.GameDetailBtInfoView;

/**
 * ViewBinding for {@code t3.xml} layout.
 */
public final class GameDetailBtInfoViewBinding implements ViewBinding {
  @NonNull
  public final GameDetailBtInfoView rootView;

  /**
   * The same instance as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final GameDetailBtInfoView infoView;

  public GameDetailBtInfoViewBinding(@NonNull GameDetailBtInfoView rootView,
      @NonNull GameDetailBtInfoView infoView) {
    this.rootView = rootView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public GameDetailBtInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailBtInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailBtInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done below when requested.
    View root = inflater.inflate(R.layout.t3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailBtInfoViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null root instead fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GameDetailBtInfoView fails with ClassCastException.
    return new GameDetailBtInfoViewBinding((GameDetailBtInfoView) rootView,
         (GameDetailBtInfoView) rootView);
  }
}
