/*
 * Gives typed access to the seven child views of a comment input section: a title, an input
 * container, two dividers, the comment input view, a frame and a hint. inflate builds the layout
 * and bind resolves each child by ID, so a binding is only built once all seven are found. The
 * fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.CommentInputView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CommentInputBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final CommentInputView commentInput;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View bottomDivider;

  /**
   * The constructor does no lookups or checks; it expects views that come from the same inflated
   * layout, as bind supplies.
   */
  public CommentInputBinding(@NonNull CustomConstraintLayout root, @NonNull TextView titleText,
      @NonNull LinearLayout inputContainer, @NonNull View divider,
      @NonNull CommentInputView commentInput, @NonNull FrameLayout frameContainer,
      @NonNull TextView hintText, @NonNull View bottomDivider) {
    this.root = root;
    this.titleText = titleText;
    this.inputContainer = inputContainer;
    this.divider = divider;
    this.commentInput = commentInput;
    this.frameContainer = frameContainer;
    this.hintText = hintText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.D2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The two dividers are typed as plain View, so a view of any class with those IDs satisfies
    // them. The other lookups are cast implicitly at assignment, so a view of the wrong class
    // there throws ClassCastException instead of taking the missing-view path.
    missingId: {
      id = R.id.Dc;
      TextView titleText = rootView.findViewById(R.id.Dc);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Ec;
      LinearLayout inputContainer = rootView.findViewById(R.id.Ec);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.Fc;
      View divider = rootView.findViewById(R.id.Fc);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Gc;
      CommentInputView commentInput = rootView.findViewById(R.id.Gc);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.Hc;
      FrameLayout frameContainer = rootView.findViewById(R.id.Hc);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.Ic;
      TextView hintText = rootView.findViewById(R.id.Ic);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.TM;
      View bottomDivider = rootView.findViewById(R.id.TM);
      if (bottomDivider == null) {
        break missingId;
      }

      return new CommentInputBinding((CustomConstraintLayout) rootView, titleText, inputContainer,
          divider, commentInput, frameContainer, hintText, bottomDivider);
    }
    // Reached only after a break, when id holds the ID whose lookup returned null. For example, if
    // the first five lookups succeed and the hint text is absent, the message names the hint
    // text's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
