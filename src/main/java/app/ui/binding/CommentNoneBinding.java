/*
 * Wraps an inflated K7 layout whose root is a CommentNoneLayout and exposes its two TextViews. The
 * inflate overloads build the tree, attach it when asked, and pass it to bind; callers can also
 * pass an existing tree straight to bind. bind looks up each child in turn and throws if one is
 * absent, so a binding returned by bind holds no null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CommentNoneLayout;

/**
 * ViewBinding for {@code K7.xml} layout.
 */
public final class CommentNoneBinding implements ViewBinding {
  @NonNull
  public final CommentNoneLayout rootView;

  @NonNull
  public final CommentNoneLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CommentNoneBinding(@NonNull CommentNoneLayout rootView, @NonNull CommentNoneLayout layout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CommentNoneLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build layout params, and the
    // addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.K7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentNoneBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any child is checked.
      CommentNoneLayout layout = (CommentNoneLayout) rootView;

      id = R.id.ju;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ku;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CommentNoneBinding(layout, layout, titleText, subtitleText);
    }
    // Only reached through a break, so id still holds the failed lookup; for example, if ju is
    // found and ku is not, the message names ku in getResourceName's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
