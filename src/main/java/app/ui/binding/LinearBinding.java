/*
 * Binds a layout rooted in a LinearLayout that contains title, subtitle and action texts. inflate
 * loads it and passes the root to bind, which casts the root first, then looks up the three texts
 * and throws on the first missing one. The same LinearLayout is stored in both root and content,
 * so the two fields are the same object whenever the binding is built through bind.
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

/**
 * Represents the layout <code>c6.xml</code>.
 *
 * @see R.layout#c6
 */
public final class LinearBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  /** The root layout itself. */
  @NonNull
  public final LinearLayout content;

  /** @see R.id#kv */
  @NonNull
  public final TextView titleView;

  /** @see R.id#lv */
  @NonNull
  public final TextView subtitleView;

  /** @see R.id#mv */
  @NonNull
  public final TextView actionView;

  /**
   * Accepts root and content separately but does not check them; bind supplies the same view for
   * both.
   */
  public LinearBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout content,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull TextView actionView) {
    this.root = root;
    this.content = content;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookups, so a root of another type throws ClassCastException
      // before any missing child is reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.kv;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.lv;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.mv;
      TextView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      return new LinearBinding(root, root, titleView, subtitleView, actionView);
    }
    // id holds whichever of the three lookups failed. For example, if the subtitle is absent, the
    // message names that ID and the action text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
