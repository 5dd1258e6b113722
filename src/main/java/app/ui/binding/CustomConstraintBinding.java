/*
 * Holds an inflated custom_constraint layout whose root is a CustomConstraintLayout, with no child
 * views to look up. inflate builds the view tree and hands it to bind, which only null-checks and
 * casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
* ViewBinding for {@code custom_constraint.xml}.
*/
public final class CustomConstraintBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;
  
    public CustomConstraintBinding(@NonNull CustomConstraintLayout rootView) {
      this.rootView = rootView;
    }
  
    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static CustomConstraintBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static CustomConstraintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching takes layout params from parent but returns the
      // inflated root itself. The optional addView follows, so attachToParent true requires a
      // non-null parent.
      View root = inflater.inflate(R.layout.custom_constraint, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static CustomConstraintBinding bind(@NonNull View rootView) {
      // A null root fails here with the message rootView, before the cast runs. A non-null root of
      // another type fails the cast with ClassCastException.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
  
      return new CustomConstraintBinding((CustomConstraintLayout) rootView);
    }
  }
