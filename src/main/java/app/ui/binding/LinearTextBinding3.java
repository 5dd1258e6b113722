/*
 * Exposes the single TextView Mm inside the LinearLayout root of layout j6. inflate loads the
 * layout and delegates to bind; bind fails with a NullPointerException naming Mm if that view is
 * absent.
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

public final class LinearTextBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public LinearTextBinding3(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true, parent must be
    // non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.j6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null rootView fails here with a NullPointerException from the call, before any ID is
      // recorded.
      TextView textView = rootView.findViewById(R.id.Mm);
      if (textView == null) {
        id = R.id.Mm;
        break missingId;
      }
      // The root is cast to LinearLayout only after the text view is found, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new LinearTextBinding3((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
