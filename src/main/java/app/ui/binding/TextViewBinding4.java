/*
 * Binds a layout whose only view is a TextView. That view is exposed twice, as rootView and as
 * text, because bind passes the same object for both. Both inflate overloads create the view and
 * delegate to bind, which checks for null and casts.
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

public final class TextViewBinding4 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView when built by bind, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final TextView text;

  public TextViewBinding4(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the TextView itself comes back and reaches bind. The parent only
    // sets layout params until the optional addView.
    View root = inflater.inflate(R.layout.V6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding4 bind(@NonNull View rootView) {
    // An explicit null check that names the parameter in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the TextView itself, so no ID lookup is needed. A root of another class fails
    // here with ClassCastException.
    TextView text = (TextView) rootView;

    return new TextViewBinding4(text, text);
  }
}
