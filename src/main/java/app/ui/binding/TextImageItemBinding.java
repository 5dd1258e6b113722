/*
 * Exposes the views of layout S0: a CustomConstraintLayout root with a plain view, three text
 * views and two image views. bind looks up ids V6, W6, X6, Y6, Z6 and a7 in that order. It returns
 * a binding only when all six are present; otherwise it throws with the resource name of the first
 * one missing. Both inflate overloads end in bind, so they share that check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class TextImageItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public TextImageItemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull View dividerView, @NonNull TextView titleText, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching is deferred to the branch
    // below.
    View root = inflater.inflate(R.layout.S0, parent, false);
    // Attaching calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before findViewById, so after a break id names the first missing
    // view. If V6 through X6 resolve and Y6 does not, the exception names Y6, and Z6 and a7 are
    // skipped.
    missingId: {
      id = R.id.V6;
      // Stored as a plain View with no cast, so any view type with id V6 satisfies this step.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.W6;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.X6;
      ImageView firstIcon = (ImageView) rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.Y6;
      ImageView secondIcon = (ImageView) rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.Z6;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.a7;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a CustomConstraintLayout, or this cast throws even though every child was
      // found.
      return new TextImageItemBinding((CustomConstraintLayout) rootView, dividerView, titleText,
          firstIcon, secondIcon, firstText, secondText);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
