/*
 * Wraps a layout whose root is a CustomConstraintLayout with one required reply-content text
 * child. Both inflate overloads pass the tree to bind. bind returns the binding when the child
 * with id yc exists and otherwise throws a NullPointerException naming yc.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.ReplyContentTextView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ReplyContentBinding2 implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final ReplyContentTextView replyContentTextView;

  public ReplyContentBinding2(@NonNull CustomConstraintLayout rootView,
      @NonNull ReplyContentTextView replyContentTextView) {
    this.rootView = rootView;
    this.replyContentTextView = replyContentTextView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyContentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so the parent only shapes the layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.B2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyContentBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.yc;
      ReplyContentTextView replyContentTextView = rootView.findViewById(R.id.yc);
      if (replyContentTextView == null) {
        break missingId;
      }

      // The child is checked before this cast, so a root of the wrong type fails here with
      // ClassCastException rather than the missing-view error.
      return new ReplyContentBinding2((CustomConstraintLayout) rootView, replyContentTextView);
    }
    // Only the yc lookup can break out of the block, so the message always names yc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
