/*
 * Holds typed references to the views of layout A6: a ConstraintLayout root with five buttons and
 * one text view. An instance comes either from inflate, which builds the layout and passes the new
 * root to bind, or from bind on a view tree that already exists. Both paths go through the same
 * ordered lookup in bind. Each field is final and set only by the constructor, so a returned
 * binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final TextView label;

  public ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull Button fourthButton,
      @NonNull Button fifthButton, @NonNull TextView label) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is created detached, and the inflater builds no parent-derived
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach fixed at false, so the inflater can still build layout
    // parameters from it; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.A6, parent, false);
    // This branch dereferences parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // findViewById could not find. For example, if j3 resolves but k3 does not, the exception
    // names k3 and l3 onward are never searched.
    missingId: {
      id = R.id.j3;
      Button firstButton = (Button) rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.k3;
      Button secondButton = (Button) rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.l3;
      Button thirdButton = (Button) rootView.findViewById(id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.v3;
      Button fourthButton = (Button) rootView.findViewById(id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.y3;
      Button fifthButton = (Button) rootView.findViewById(id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.cL;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ButtonPanelBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton, label);
    }
    // The numeric id saved before the break is turned back into its resource name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
