/*
 * Inflates R.layout.d8 and keeps its LinearLayout root with three platform item views, a text view
 * between them and an inner LinearLayout, platformView. Both inflate methods inflate detached,
 * attach to the parent when asked, and call bind. bind resolves the five children by id and throws
 * a NullPointerException naming the first one that is absent, so a binding built by bind has all
 * five set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.LoginPublicPlatformItemView;

public final class LoginPlatformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginPublicPlatformItemView platformFirst;

  @NonNull
  public final LoginPublicPlatformItemView platformSecond;

  @NonNull
  public final TextView platformSpace;

  @NonNull
  public final LoginPublicPlatformItemView platformThird;

  @NonNull
  public final LinearLayout platformView;

  public LoginPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull LoginPublicPlatformItemView platformFirst,
      @NonNull LoginPublicPlatformItemView platformSecond, @NonNull TextView platformSpace,
      @NonNull LoginPublicPlatformItemView platformThird, @NonNull LinearLayout platformView) {
    this.rootView = rootView;
    this.platformFirst = platformFirst;
    this.platformSecond = platformSecond;
    this.platformSpace = platformSpace;
    this.platformThird = platformThird;
    this.platformView = platformView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false so that it returns the new root. The parent, if any, only sets
    // its layout params.
    View root = inflater.inflate(R.layout.d8, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPlatformBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is first, second, space, third, then platformView. If the space text and
    // platformView are both absent, R.id.hv is reported, because it is reached first.
    missingId: {
      id = R.id.fv;
      LoginPublicPlatformItemView platformFirst = (LoginPublicPlatformItemView) rootView.findViewById(id);
      if (platformFirst == null) {
        break missingId;
      }

      id = R.id.gv;
      LoginPublicPlatformItemView platformSecond = (LoginPublicPlatformItemView) rootView.findViewById(id);
      if (platformSecond == null) {
        break missingId;
      }

      id = R.id.hv;
      TextView platformSpace = (TextView) rootView.findViewById(id);
      if (platformSpace == null) {
        break missingId;
      }

      id = R.id.iv;
      LoginPublicPlatformItemView platformThird = (LoginPublicPlatformItemView) rootView.findViewById(id);
      if (platformThird == null) {
        break missingId;
      }

      id = R.id.Fv;
      // platformView is found by its own id, R.id.Fv, and is kept apart from rootView.
      LinearLayout platformView = (LinearLayout) rootView.findViewById(id);
      if (platformView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new LoginPlatformBinding((LinearLayout) rootView, platformFirst, platformSecond,
          platformSpace, platformThird, platformView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed prefix with the resource name that getResourceName
    // returned for the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
