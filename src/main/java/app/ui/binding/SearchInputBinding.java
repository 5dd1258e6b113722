/*
 * Binds layout R.layout.N4, whose CustomConstraintLayout root holds a title text view, an EditText
 * input and a CustomGridLayout. inflate creates the tree, optionally attaches it, and calls bind.
 * bind resolves the three children in a fixed order and only then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;
import com.garnorio.widget.custom.CustomGridLayout;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final CustomGridLayout tagGridLayout;

  public SearchInputBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull EditText inputView,
      @NonNull CustomGridLayout tagGridLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.inputView = inputView;
    this.tagGridLayout = tagGridLayout;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params at inflation. When attachToParent is true, it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.N4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is stored before its lookup. If di were missing, ci has already been found and the
      // exception names di.
      id = R.id.ci;
      TextView titleView = rootView.findViewById(R.id.ci);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.di;
      EditText inputView = rootView.findViewById(R.id.di);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ei;
      CustomGridLayout tagGridLayout = rootView.findViewById(R.id.ei);
      if (tagGridLayout == null) {
        break missingId;
      }

      // A root that is not a CustomConstraintLayout passes every lookup and fails here with
      // ClassCastException.
      return new SearchInputBinding((CustomConstraintLayout) rootView, titleView, inputView,
          tagGridLayout);
    }
    // Reached only after a break, with id set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
