/*
 * Gives typed access to a form layout rooted in a ConstraintLayout: text views, an EditText, a
 * CustomGridLayout and a plain View. Both inflate overloads end in bind, which needs all seven
 * children under the root and otherwise throws naming the first id it could not find. The
 * one-argument inflate builds a view with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomGridLayout;

public final class FormGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText edit;

  @NonNull
  public final CustomGridLayout gridLayout;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final View topLine;

  public FormGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView label, @NonNull EditText edit, @NonNull CustomGridLayout gridLayout,
      @NonNull TextView subContent, @NonNull TextView subTitle, @NonNull View topLine) {
    this.rootView = rootView;
    this.content = content;
    this.label = label;
    this.edit = edit;
    this.gridLayout = gridLayout;
    this.subContent = subContent;
    this.subTitle = subTitle;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view joins it through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormGridBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first null, so only one missing id is reported
    // even if several are absent. For example, with both R.id.Y8 and R.id.fN absent, the message
    // names R.id.Y8.
    int id;
    missingId: {
      id = R.id.D5;
      TextView content = rootView.findViewById(R.id.D5);
      if (content == null) {
        break missingId;
      }

      id = R.id.M5;
      TextView label = rootView.findViewById(R.id.M5);
      if (label == null) {
        break missingId;
      }

      id = R.id.O5;
      EditText edit = rootView.findViewById(R.id.O5);
      if (edit == null) {
        break missingId;
      }

      id = R.id.Q5;
      CustomGridLayout gridLayout = rootView.findViewById(R.id.Q5);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.Y8;
      TextView subContent = rootView.findViewById(R.id.Y8);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.s9;
      TextView subTitle = rootView.findViewById(R.id.s9);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.fN;
      // topLine is typed as a plain View, so a view of any class at this id passes.
      View topLine = rootView.findViewById(R.id.fN);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type surfaces as
      // ClassCastException at this point.
      return new FormGridBinding((ConstraintLayout) rootView, content, label, edit, gridLayout,
          subContent, subTitle, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
