/*
 * Binds the text_view layout, whose root is a single TextView with no children. inflate builds the
 * view and hands it to bind, which null-checks and casts the root.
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

/**
* ViewBinding for {@code text_view.xml}.
*/
public final class TextViewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
  
    public TextViewBinding(@NonNull TextView rootView) {
      this.rootView = rootView;
    }
  
    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }
  
    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater returns the TextView itself, not parent. attachToParent true needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.text_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
      // A null root fails with the message rootView, and a non-TextView root fails the cast below
      // with ClassCastException.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
  
      return new TextViewBinding((TextView) rootView);
    }
  }
