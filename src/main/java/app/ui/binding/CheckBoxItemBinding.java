/*
 * Wraps an inflated layout in typed view references: inflate creates the tree, then bind looks up
 * six required children by id in a fixed order and passes them to the constructor with the root
 * cast to ConstraintLayout. The first child not found stops the lookups and makes bind throw a
 * NullPointerException naming that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class CheckBoxItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkTag;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters follow the order in which bind finds the views, not the field order, so callers
   * passing views by position must match this list.
   */
  public CheckBoxItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkTag,
      @NonNull TextView textInfo, @NonNull TextView textTitle, @NonNull View itemDivider,
      @NonNull LinearLayout contentLayout, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.checkTag = checkTag;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
    this.itemDivider = itemDivider;
    this.contentLayout = contentLayout;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params on the root while this method decides attachment.
    View root = inflater.inflate(R.layout.D1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxItemBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // Each step stores the id before its lookup, so after a break the code below still knows which
    // view was absent; if F5 and N8 resolve but S8 does not, the exception names S8 and the later
    // ids are never looked up.
    missingId: {
      id = R.id.F5;
      CheckBox checkTag = rootView.findViewById(id);
      if (checkTag == null) {
        break missingId;
      }

      id = R.id.N8;
      TextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.S8;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.t9;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.yv;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.aN;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new CheckBoxItemBinding((ConstraintLayout) rootView, checkTag, textInfo, textTitle,
          itemDivider, contentLayout, viewDivider);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
