/*
 * Holds three TextViews found under a LinearLayout root. inflate builds the view tree from a
 * layout resource and hands it to bind. bind returns a filled binding only when all three ids
 * resolve. Otherwise it throws a NullPointerException with the resource name of the first missing
 * id, checked in the order first, second, third.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ThreeTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ThreeTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the root detached until the flag check
    // below, where a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.a5;
      TextView firstText = rootView.findViewById(R.id.a5);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.D5;
      TextView secondText = rootView.findViewById(R.id.D5);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.f9;
      TextView thirdText = rootView.findViewById(R.id.f9);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only after three lookups succeed; if only the third id is absent, the first two
      // checks pass and the error names that third id. The LinearLayout cast can still throw
      // ClassCastException.
      return new ThreeTextBinding((LinearLayout) rootView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
