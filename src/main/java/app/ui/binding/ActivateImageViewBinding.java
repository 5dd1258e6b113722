/*
 * Holds typed references to the ConstraintLayout root of layout R.layout.y7 and to three of its
 * children: one ActivateImageView and two TextViews. Callers either use an inflate overload, which
 * ends in bind, or call bind directly on a tree they already have. bind resolves each child by ID
 * once, so the final fields can be read later without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.ActivateImageView;

public final class ActivateImageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActivateImageView areImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ActivateImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivateImageView areImage, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.areImage = areImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to the next step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.y7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateImageViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried, so the
    // exception below names the first missing view. For example, if R.id.YJ is absent, the message
    // uses its resource name, not R.id.Ar's.
    missingId: {
      id = R.id.Ar;
      ActivateImageView areImage = (ActivateImageView) rootView.findViewById(id);
      if (areImage == null) {
        break missingId;
      }

      id = R.id.YJ;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ZJ;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new ActivateImageViewBinding((ConstraintLayout) rootView, areImage, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
