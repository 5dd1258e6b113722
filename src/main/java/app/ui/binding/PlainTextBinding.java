/*
 * Binds the plain_text layout, whose root is a single TextView with no children. inflate builds
 * the view and calls bind, which rejects null with a NullPointerException and casts the root.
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
* ViewBinding for {@code plain_text.xml}.
*/
public final class PlainTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
  
    public PlainTextBinding(@NonNull TextView rootView) {
      this.rootView = rootView;
    }
  
    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }
  
    @NonNull
    public static PlainTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static PlainTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater returns the TextView itself because attachment is done separately.
      // attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.plain_text, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static PlainTextBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
  
      // A root that is not a TextView fails here with ClassCastException.
      return new PlainTextBinding((TextView) rootView);
    }
  }
