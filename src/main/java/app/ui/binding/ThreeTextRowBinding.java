/*
 * Binds layout R.layout.o5, a LinearLayout root with three required text views. inflate builds the
 * tree and optionally attaches it. bind then resolves mk, nk and ok in that order and casts the
 * root only after all three are found.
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

public final class ThreeTextRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstView;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView thirdView;

  public ThreeTextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView firstView,
      @NonNull TextView secondView, @NonNull TextView thirdView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent supplies layout params only. Attaching then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.o5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the message: if nk and ok were both absent, the block exits at nk and
      // the exception names nk alone.
      id = R.id.mk;
      TextView firstView = rootView.findViewById(R.id.mk);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.nk;
      TextView secondView = rootView.findViewById(R.id.nk);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView thirdView = rootView.findViewById(R.id.ok);
      if (thirdView == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another class fails here with
      // ClassCastException only when all children exist.
      return new ThreeTextRowBinding((LinearLayout) rootView, firstView, secondView, thirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
