/*
 * Binds a constraint-layout card that has a title text view and a content text view. inflate
 * creates the layout and hands its root to bind, which looks up both children by ID and throws if
 * either is absent.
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

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  public CardTextBinding(@NonNull CustomConstraintLayout root, @NonNull TextView titleText,
      @NonNull TextView contentText) {
    this.root = root;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays under this method's control through addView below, while the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The title is checked before the content, so when both are missing, the title's ID is the one
    // reported.
    missingId: {
      id = R.id.a9;
      TextView titleText = rootView.findViewById(R.id.a9);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.b9;
      TextView contentText = rootView.findViewById(R.id.b9);
      if (contentText == null) {
        break missingId;
      }

      // rootView must itself be a CustomConstraintLayout, or this cast fails.
      return new CardTextBinding((CustomConstraintLayout) rootView, titleText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
