/*
 * Inflates or wraps a detail layout rooted in a ConstraintLayout and holds typed references to its
 * GameIconView and four text views. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order and builds the holder only when all of them are found. contentLayout and
 * rootView hold the same object, since both come from the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconView;

public final class ConstraintDetailBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView label;

  @NonNull
  public final GameIconView pic;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  public ConstraintDetailBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView content, @NonNull TextView label,
      @NonNull GameIconView pic, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.content = content;
    this.label = label;
    this.pic = pic;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params without
    // adding the view. The view is added below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.R5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintDetailBinding3 bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than the missing-id message.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // For example, if content and label exist but pic does not, id holds R.id.Ml when the block
      // is left.
      id = R.id.Kl;
      TextView content = rootView.findViewById(R.id.Kl);
      if (content == null) {
        break missingId;
      }

      id = R.id.Ll;
      TextView label = rootView.findViewById(R.id.Ll);
      if (label == null) {
        break missingId;
      }

      id = R.id.Ml;
      GameIconView pic = rootView.findViewById(R.id.Ml);
      if (pic == null) {
        break missingId;
      }

      id = R.id.Nl;
      TextView price = rootView.findViewById(R.id.Nl);
      if (price == null) {
        break missingId;
      }

      id = R.id.Ol;
      TextView title = rootView.findViewById(R.id.Ol);
      if (title == null) {
        break missingId;
      }

      return new ConstraintDetailBinding3((ConstraintLayout) rootView, contentLayout, content,
          label, pic, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
