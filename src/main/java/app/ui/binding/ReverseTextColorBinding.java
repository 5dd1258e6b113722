/*
 * Binds layout R.layout.E0, a LinearLayout root with one required ReverseTextColorView child. The
 * inflate overloads create the root and optionally attach it. bind looks up the child by id and
 * casts the root.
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

import com.garnorio.views.text.ReverseTextColorView;

public final class ReverseTextColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ReverseTextColorView reverseTextView;

  public ReverseTextColorBinding(@NonNull LinearLayout rootView,
      @NonNull ReverseTextColorView reverseTextView) {
    this.rootView = rootView;
    this.reverseTextView = reverseTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReverseTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReverseTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.E0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReverseTextColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.c6;
      // With a single lookup, id can only be c6 when the block exits early, so the message always
      // names that view.
      ReverseTextColorView reverseTextView = rootView.findViewById(R.id.c6);
      if (reverseTextView == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a missing child is reported ahead of a wrong root
      // type.
      return new ReverseTextColorBinding((LinearLayout) rootView, reverseTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
