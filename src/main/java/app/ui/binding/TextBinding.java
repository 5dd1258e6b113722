/*
 * Wraps a layout whose only view is a TextView root and binds no children. inflate loads the
 * layout and passes it to bind, which checks the root for null and casts it.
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

public final class TextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public TextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.o2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBinding bind(@NonNull View rootView) {
    // No child lookups exist, so a null root fails here with the message "rootView", and a
    // non-TextView root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextBinding((TextView) rootView);
  }
}
