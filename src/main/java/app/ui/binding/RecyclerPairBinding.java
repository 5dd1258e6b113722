/*
 * Binds a layout whose root is a recycler view; bind casts that root and stores it in both
 * rootView and listView, so the binding carries one view under two names.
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

public final class RecyclerPairBinding implements ViewBinding {
  @NonNull
  public final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView listView;

  public RecyclerPairBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the recycler view itself, which is what bind casts.
    View root = inflater.inflate(R.layout.z5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPairBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java and would store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not this recycler type.
    CustomRecyclerView listView = (CustomRecyclerView) rootView;

    return new RecyclerPairBinding(listView, listView);
  }
}
