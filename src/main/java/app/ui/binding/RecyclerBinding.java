/*
 * Binds the recycler layout, whose root is a CustomRecyclerView with no child lookups. bind
 * null-checks and casts the root, and the binding keeps that one view in both rootView and
 * recyclerCustom.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

/**
* ViewBinding for {@code recycler.xml}.
*/
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final CustomRecyclerView rootView;
  
    /**
     * Same object as rootView.
     */
    @NonNull
    public final CustomRecyclerView recyclerCustom;
  
    public RecyclerBinding(@NonNull CustomRecyclerView rootView,
        @NonNull CustomRecyclerView recyclerCustom) {
      this.rootView = rootView;
      this.recyclerCustom = recyclerCustom;
    }
  
    @Override
    @NonNull
    public CustomRecyclerView getRoot() {
      return rootView;
    }
  
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Not attaching here makes inflate return the CustomRecyclerView itself for bind.
      // attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.recycler, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
      // A null root throws with the message rootView, and a root of another type fails the cast
      // below with ClassCastException.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
  
      CustomRecyclerView recyclerCustom = (CustomRecyclerView) rootView;
  
      return new RecyclerBinding((CustomRecyclerView) rootView, recyclerCustom);
    }
  }
