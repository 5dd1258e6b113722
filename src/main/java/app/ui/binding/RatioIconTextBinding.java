/*
 * Holds the LinearLayout root of one layout together with a RatioColorFilterImageView and three
 * TextViews beneath it. inflate creates the tree, adds it to a parent only on request, and hands
 * the root to bind. bind fetches the image first and then the three texts, throwing with the first
 * missing view's resource name, so a caller gets either a fully populated holder or an exception.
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

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class RatioIconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RatioColorFilterImageView ratioIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public RatioIconTextBinding(@NonNull LinearLayout rootView,
      @NonNull RatioColorFilterImageView ratioIcon, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.ratioIcon = ratioIcon;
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
  public static RatioIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so its return value is the layout root; attaching, when
    // asked for, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.C1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioIconTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: the image is tried before any text, so a
      // layout missing both the image and a text view reports the image.
      id = R.id.K5;
      RatioColorFilterImageView ratioIcon = rootView.findViewById(id);
      if (ratioIcon == null) {
        break missingId;
      }

      id = R.id.U5;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.u7;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.v7;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a LinearLayout for the
      // cast to succeed.
      return new RatioIconTextBinding((LinearLayout) rootView, ratioIcon, firstText, secondText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
