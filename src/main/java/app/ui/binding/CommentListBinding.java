/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root plus a
 * LinearLayout and a list view inside it. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind, which looks up each child by id and
 * throws if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CustomRecyclerView;

public final class CommentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView commentList;

  @NonNull
  public final LinearLayout listLayout;

  public CommentListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listLayout,
      @NonNull CustomRecyclerView commentList) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.commentList = commentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent, while
    // the parent still supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.y3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found;
    // ids are tried in the order listed.
    missingId: {
      id = R.id.Yu;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.dA;
      CustomRecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      return new CommentListBinding((ConstraintLayout) rootView, listLayout, commentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
