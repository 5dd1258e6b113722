/*
 * Binds six TextViews under a CustomConstraintLayout root, either from a fresh inflate or from an
 * existing root. bind finds each column by id in order from column1 to column6 and builds the
 * holder only when all six exist. Otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class MultiTextItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final TextView column3;

  @NonNull
  public final TextView column4;

  @NonNull
  public final TextView column5;

  @NonNull
  public final TextView column6;

  public MultiTextItemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull TextView column1, @NonNull TextView column2, @NonNull TextView column3,
      @NonNull TextView column4, @NonNull TextView column5, @NonNull TextView column6) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6 = column6;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params at inflate time. Attachment is a separate addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.r6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records the lookup in progress. If the first four columns are found and R.id.do__2
      // returns null, the break leaves id at R.id.do__2 and column6 is never looked up.
      id = R.id.Zn;
      TextView column1 = rootView.findViewById(R.id.Zn);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.ao;
      TextView column2 = rootView.findViewById(R.id.ao);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.bo;
      TextView column3 = rootView.findViewById(R.id.bo);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.co;
      TextView column4 = rootView.findViewById(R.id.co);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.do__2;
      TextView column5 = rootView.findViewById(R.id.do__2);
      if (column5 == null) {
        break missingId;
      }

      id = R.id.eo;
      TextView column6 = rootView.findViewById(R.id.eo);
      if (column6 == null) {
        break missingId;
      }

      // The root is cast to CustomConstraintLayout only here, after the six lookups, so a root of
      // another type fails with ClassCastException rather than the missing-id exception.
      return new MultiTextItemBinding((CustomConstraintLayout) rootView, column1, column2, column3,
          column4, column5, column6);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
