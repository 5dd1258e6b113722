/*
 * Binds layout T8, whose root is itself a TextView, so the binding exposes that one view under two
 * names. bind rejects null and casts the root, and inflate builds the view and calls bind.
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

public final class TextItemBinding3 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView messageManagerItemText;

  public TextItemBinding3(@NonNull TextView rootView, @NonNull TextView messageManagerItemText) {
    this.rootView = rootView;
    this.messageManagerItemText = messageManagerItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. addView does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.T8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding3 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView messageManagerItemText = (TextView) rootView;

    // The same TextView is passed twice, so a binding built here has rootView and
    // messageManagerItemText referring to one object.
    return new TextItemBinding3(messageManagerItemText, messageManagerItemText);
  }
}
