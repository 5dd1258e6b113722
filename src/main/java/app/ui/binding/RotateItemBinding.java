/*
 * Binds layout T4, rooted at a ConstraintLayout, to four nested icon bindings and two text views.
 * inflate creates the tree and defers to bind. bind finds each icon's view by id and wraps it with
 * GameIconBinding2.bind before moving on, then finds the RotateTextView and the plain TextView.
 * Any child lookup returning null ends the search and raises a NullPointerException with that id's
 * resource name.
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

import com.garnorio.views.text.RotateTextView;

public final class RotateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the GameIconBinding2 built from the included view, not the view itself.
   */
  @NonNull
  public final GameIconBinding2 firstIcon;

  @NonNull
  public final GameIconBinding2 fourthIcon;

  @NonNull
  public final RotateTextView rotateText;

  @NonNull
  public final TextView rotateTextContent;

  @NonNull
  public final GameIconBinding2 secondIcon;

  @NonNull
  public final GameIconBinding2 thirdIcon;

  /**
   * Icons are passed in first-to-fourth order here, while the fields list fourthIcon before
   * secondIcon and thirdIcon, so callers must follow this parameter order.
   */
  public RotateItemBinding(@NonNull ConstraintLayout rootView, @NonNull GameIconBinding2 firstIcon,
      @NonNull GameIconBinding2 secondIcon, @NonNull GameIconBinding2 thirdIcon,
      @NonNull GameIconBinding2 fourthIcon, @NonNull RotateTextView rotateText,
      @NonNull TextView rotateTextContent) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.fourthIcon = fourthIcon;
    this.rotateText = rotateText;
    this.rotateTextContent = rotateTextContent;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.T4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotateItemBinding bind(@NonNull View rootView) {
    // id holds the last lookup, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Ei;
      View firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so it happens before the later
      // lookups. Whatever it throws propagates out of this bind without reaching the missing-id
      // path.
      GameIconBinding2 binding_firstIcon = GameIconBinding2.bind(firstIcon);

      id = R.id.Fi;
      View secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }
      GameIconBinding2 binding_secondIcon = GameIconBinding2.bind(secondIcon);

      id = R.id.Gi;
      View thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }
      GameIconBinding2 binding_thirdIcon = GameIconBinding2.bind(thirdIcon);

      id = R.id.Hi;
      View fourthIcon = rootView.findViewById(id);
      if (fourthIcon == null) {
        break missingId;
      }
      GameIconBinding2 binding_fourthIcon = GameIconBinding2.bind(fourthIcon);

      id = R.id.Ii;
      RotateTextView rotateText = rootView.findViewById(id);
      if (rotateText == null) {
        break missingId;
      }

      id = R.id.Ji;
      TextView rotateTextContent = rootView.findViewById(id);
      if (rotateTextContent == null) {
        break missingId;
      }

      // Passes the wrapped bindings, not the raw views. The root cast throws ClassCastException if
      // T4's top view is not a ConstraintLayout.
      return new RotateItemBinding((ConstraintLayout) rootView, binding_firstIcon,
          binding_secondIcon, binding_thirdIcon, binding_fourthIcon, rotateText, rotateTextContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
