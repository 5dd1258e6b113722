/*
 * Wraps a FrameLayout root holding two included sub-layouts, each exposed as its own
 * ViewStubBinding. inflate builds the tree from a layout resource and passes it to bind. bind
 * finds each include by id and binds it at once, so a binding is returned only when both includes
 * are found; otherwise it throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class DualIncludeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewStubBinding firstInclude;

  @NonNull
  public final ViewStubBinding secondInclude;

  public DualIncludeBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStubBinding firstInclude, @NonNull ViewStubBinding secondInclude) {
    this.rootView = rootView;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false defers attaching to the flag check below,
    // where a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.d9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualIncludeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.Pv;
      View firstInclude = rootView.findViewById(R.id.Pv);
      if (firstInclude == null) {
        break missingId;
      }
      // This runs before the second lookup, so any exception from ViewStubBinding.bind for the
      // first include surfaces before the second include is checked.
      ViewStubBinding binding_firstInclude = ViewStubBinding.bind(firstInclude);

      id = R.id.Qv;
      View secondInclude = rootView.findViewById(R.id.Qv);
      if (secondInclude == null) {
        break missingId;
      }
      ViewStubBinding binding_secondInclude = ViewStubBinding.bind(secondInclude);

      return new DualIncludeBinding((FrameLayout) rootView, binding_firstInclude,
          binding_secondInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
