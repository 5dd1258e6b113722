/*
 * Binds a LinearLayout root and five TextView children found by ID. The inflate overloads build
 * the view tree and pass its root to bind. bind resolves desc, karma, time, tvAuthor and userName
 * in that order and stops at the first absent one. The resulting object only holds references into
 * that one tree.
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

public final class LinearTextBinding6 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView karma;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView userName;

  /**
   * Stores the references unchanged. The view tree stays owned by rootView, and this binding adds
   * no listeners or state of its own.
   */
  public LinearTextBinding6(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView karma, @NonNull TextView time, @NonNull TextView tvAuthor,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.desc = desc;
    this.karma = karma;
    this.time = time;
    this.tvAuthor = tvAuthor;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned rather than the parent because attachToRoot is false. Adding
    // to the parent is done separately, only on request.
    View root = inflater.inflate(R.layout.t0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding6 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set to that lookup. For example, a
    // missing karma view reports karma's ID even when later views are also missing.
    missingId: {
      id = R.id.a5;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.D5;
      TextView karma = (TextView) rootView.findViewById(id);
      if (karma == null) {
        break missingId;
      }

      id = R.id.f9;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.r9;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.s9;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs after all five lookups, so a wrong root type
      // appears as ClassCastException rather than the missing-view message.
      return new LinearTextBinding6((LinearLayout) rootView, desc, karma, time, tvAuthor, userName);
    }
    // Only reachable through a break, so id always refers to a lookup that found nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
