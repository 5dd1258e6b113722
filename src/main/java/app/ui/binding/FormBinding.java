/*
 * Binds the form layout, a ConstraintLayout root with seven required child views kept in final
 * fields. inflate creates the tree and passes it to bind, which looks the children up in a fixed
 * order. bind either builds the binding with every field non-null or throws a NullPointerException
 * naming the first absent ID.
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

import com.garnorio.views.icon.RatioColorFilterImageView;
import com.garnorio.views.icon.RatioImageView;

/**
* ViewBinding for {@code form.xml}.
*/
public final class FormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
  
    @NonNull
    public final View formLine;
  
    @NonNull
    public final RatioImageView formTipIcon;
  
    @NonNull
    public final View formView;
  
    @NonNull
    public final RatioColorFilterImageView imgSelect;
  
    @NonNull
    public final TextView textAccount;
  
    @NonNull
    public final TextView textForm;
  
    @NonNull
    public final EditText textInput;
  
    /**
     * Stores the views as given, with no checks. bind is the path that verifies each one is
     * present.
     */
    public FormBinding(@NonNull ConstraintLayout rootView, @NonNull View formLine,
        @NonNull RatioImageView formTipIcon, @NonNull View formView,
        @NonNull RatioColorFilterImageView imgSelect, @NonNull TextView textAccount,
        @NonNull TextView textForm, @NonNull EditText textInput) {
      this.rootView = rootView;
      this.formLine = formLine;
      this.formTipIcon = formTipIcon;
      this.formView = formView;
      this.imgSelect = imgSelect;
      this.textAccount = textAccount;
      this.textForm = textForm;
      this.textInput = textInput;
    }
  
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // The returned view is the form's own root, because attachToParent is never passed to the
      // inflater. attachToParent true needs a non-null parent for the later addView.
      View root = inflater.inflate(R.layout.form, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
      // id is set before every lookup, so when a lookup returns null and breaks out of the labeled
      // block, id still names the absent view. Lookups after it are skipped.
      int id;
      missingId: {
        id = R.id.form_line;
        View formLine = rootView.findViewById(id);
        if (formLine == null) {
          break missingId;
        }
  
        id = R.id.form_tip_icon;
        RatioImageView formTipIcon = rootView.findViewById(id);
        if (formTipIcon == null) {
          break missingId;
        }
  
        id = R.id.form_view;
        View formView = rootView.findViewById(id);
        if (formView == null) {
          break missingId;
        }
  
        id = R.id.img_select;
        RatioColorFilterImageView imgSelect = rootView.findViewById(id);
        if (imgSelect == null) {
          break missingId;
        }
  
        id = R.id.text_account;
        TextView textAccount = rootView.findViewById(id);
        if (textAccount == null) {
          break missingId;
        }
  
        id = R.id.text_form;
        TextView textForm = rootView.findViewById(id);
        if (textForm == null) {
          break missingId;
        }
  
        id = R.id.text_input;
        EditText textInput = rootView.findViewById(id);
        if (textInput == null) {
          break missingId;
        }
  
        // Argument order must match the constructor's parameters. Several share the type View or
        // TextView, so a swap would compile but bind the wrong views.
        return new FormBinding((ConstraintLayout) rootView, formLine, formTipIcon, formView,
            imgSelect, textAccount, textForm, textInput);
      }
      // Reached only through a break. For example, if form_line was found but form_tip_icon is
      // absent, id is R.id.form_tip_icon and the message ends with its resource name in
      // package:id/form_tip_icon form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
