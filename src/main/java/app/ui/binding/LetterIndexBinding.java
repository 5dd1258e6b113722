/*
 * Wraps a layout whose root is a CustomConstraintLayout with one required letter-view child. Both
 * inflate overloads pass the tree to bind. bind returns the binding when the child with id sb
 * exists and otherwise throws a NullPointerException naming sb.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.CustomLetterView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class LetterIndexBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final CustomLetterView customLetterView;

  public LetterIndexBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomLetterView customLetterView) {
    this.rootView = rootView;
    this.customLetterView = customLetterView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.b2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterIndexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.sb;
      CustomLetterView customLetterView = rootView.findViewById(R.id.sb);
      if (customLetterView == null) {
        break missingId;
      }

      // A root of any type other than CustomConstraintLayout throws ClassCastException here, even
      // though the child was found.
      return new LetterIndexBinding((CustomConstraintLayout) rootView, customLetterView);
    }
    // Only the sb lookup can reach this point, so the message always names sb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
