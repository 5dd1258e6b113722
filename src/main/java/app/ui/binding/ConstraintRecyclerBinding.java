/*
 * Binds a ConstraintLayout holding an image view, a RecyclerView, a title TextView and a plain
 * View, and exposes each as a final field. inflate loads the layout and forwards its root to bind.
 * bind looks up the four children by ID and throws a NullPointerException naming the first one not
 * found. The constructor takes the children in lookup order, not in the order the fields are
 * declared.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ConstraintRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View constraintLine;

  @NonNull
  public final ImageView constraintSelectAppBarLeft;

  @NonNull
  public final RecyclerView constraintSelectAppBarRecycler;

  @NonNull
  public final TextView constraintSelectAppBarTitle;

  /**
   * Parameters run left image, recycler, title, then line, which differs from the field order
   * above, so positional calls must follow this list.
   */
  public ConstraintRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView constraintSelectAppBarLeft,
      @NonNull RecyclerView constraintSelectAppBarRecycler,
      @NonNull TextView constraintSelectAppBarTitle, @NonNull View constraintLine) {
    this.rootView = rootView;
    this.constraintSelectAppBarLeft = constraintSelectAppBarLeft;
    this.constraintSelectAppBarRecycler = constraintSelectAppBarRecycler;
    this.constraintSelectAppBarTitle = constraintSelectAppBarTitle;
    this.constraintLine = constraintLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.F0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on that ID; if all four are found, control never
    // reaches the exception below.
    missingId: {
      id = R.id.ws;
      ImageView constraintSelectAppBarLeft = rootView.findViewById(id);
      if (constraintSelectAppBarLeft == null) {
        break missingId;
      }

      id = R.id.dA;
      RecyclerView constraintSelectAppBarRecycler = rootView.findViewById(id);
      if (constraintSelectAppBarRecycler == null) {
        break missingId;
      }

      id = R.id.eL;
      TextView constraintSelectAppBarTitle = rootView.findViewById(id);
      if (constraintSelectAppBarTitle == null) {
        break missingId;
      }

      id = R.id.aN;
      View constraintLine = rootView.findViewById(id);
      if (constraintLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the arguments
      // follow the constructor's parameter order.
      return new ConstraintRecyclerBinding((ConstraintLayout) rootView, constraintSelectAppBarLeft, constraintSelectAppBarRecycler, constraintSelectAppBarTitle, constraintLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
