/*
 * Wraps a layout whose root is a CustomConstraintLayout and exposes no child views. Both inflate
 * methods end in bind, which only checks the root for null and casts it.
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
 * View binding for {@code R.layout.q2}.
 */
public final class ConstraintRootBinding2 implements ViewBinding {
   @NonNull
   public final CustomConstraintLayout rootView;

   public ConstraintRootBinding2(@NonNull CustomConstraintLayout rootView) {
       this.rootView = rootView;
   }

   @Override
   @NonNull
   public CustomConstraintLayout getRoot() {
       return rootView;
   }

   @NonNull
   public static ConstraintRootBinding2 inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static ConstraintRootBinding2 inflate(@NonNull LayoutInflater inflater,
               @Nullable ViewGroup parent, boolean attachToParent) {
       // The inflater always gets false for attaching, so it returns the inflated root rather than
       // parent, which bind needs for its cast. Attaching is then done by hand, so parent must be
       // non-null whenever attachToParent is true.
       View root = inflater.inflate(R.layout.q2, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static ConstraintRootBinding2 bind(@NonNull View rootView) {
       if (rootView == null) {
           throw new NullPointerException("rootView");
       }

       return new ConstraintRootBinding2((CustomConstraintLayout) rootView);
   }
}
