/*
 * Binds a linear layout root to a ReplyContentTextView found inside it. The root is stored twice,
 * once as rootView and once as replyContentRoot, so both fields refer to the same object. The
 * inflate overloads inflate the layout and hand its root to bind, which performs one id lookup and
 * throws a NullPointerException naming that id if it fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.ReplyContentTextView;

public final class ReplyContentBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout replyContentRoot;

  @NonNull
  public final ReplyContentTextView replyContent;

  public ReplyContentBinding3(@NonNull LinearLayout rootView,
      @NonNull LinearLayout replyContentRoot, @NonNull ReplyContentTextView replyContent) {
    this.rootView = rootView;
    this.replyContentRoot = replyContentRoot;
    this.replyContent = replyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyContentBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyContentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.R3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached to parent; attaching needs a non-null
    // parent.
    return bind(root);
  }

  @NonNull
  public static ReplyContentBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root before any lookup means a root that is not a LinearLayout throws
      // ClassCastException even when the child exists.
      LinearLayout replyContentRoot = (LinearLayout) rootView;

      // This is the only lookup, so it is the only id the missing-view message can ever name.
      id = R.id.wg;
      ReplyContentTextView replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      // rootView and replyContentRoot are passed the same root object.
      return new ReplyContentBinding3((LinearLayout) rootView, replyContentRoot, replyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
