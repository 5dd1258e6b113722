/*
 * Binds the text_group layout, a ConstraintLayout root with two plain Views and four TextViews as
 * required children. bind looks them up in a fixed order inside a labeled block and throws naming
 * the first one absent. Otherwise it passes them by position to the constructor.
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

/**
* ViewBinding for {@code text_group.xml}.
*/
public final class TextGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
  
    @NonNull
    public final View tgLine;
  
    @NonNull
    public final TextView tvFirst;
  
    @NonNull
    public final TextView tvFourth;
  
    @NonNull
    public final TextView tvSecond;
  
    @NonNull
    public final TextView tvThree;
  
    @NonNull
    public final View tgView;
  
    /**
     * Parameter order is tgLine, tvFirst, tvFourth, tvSecond, tvThree, tgView, not counting order,
     * and bind passes the views in that same order.
     */
    public TextGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View tgLine,
        @NonNull TextView tvFirst, @NonNull TextView tvFourth, @NonNull TextView tvSecond,
        @NonNull TextView tvThree, @NonNull View tgView) {
      this.rootView = rootView;
      this.tgLine = tgLine;
      this.tvFirst = tvFirst;
      this.tvFourth = tvFourth;
      this.tvSecond = tvSecond;
      this.tvThree = tvThree;
      this.tgView = tgView;
    }
  
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static TextGroupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static TextGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The returned view is the ConstraintLayout root, since attaching is left to the addView
      // below, which needs a non-null parent.
      View root = inflater.inflate(R.layout.text_group, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static TextGroupBinding bind(@NonNull View rootView) {
      // id holds the ID of the lookup in progress, so a break leaves it at the view that was
      // absent.
      int id;
      missingId: {
        id = R.id.tg_line;
        View tgLine = rootView.findViewById(id);
        if (tgLine == null) {
          break missingId;
        }
  
        id = R.id.tv_first;
        TextView tvFirst = rootView.findViewById(id);
        if (tvFirst == null) {
          break missingId;
        }
  
        // tv_fourth is checked before tv_second, so if both are absent the message names
        // tv_fourth.
        id = R.id.tv_fourth;
        TextView tvFourth = rootView.findViewById(id);
        if (tvFourth == null) {
          break missingId;
        }
  
        id = R.id.tv_second;
        TextView tvSecond = rootView.findViewById(id);
        if (tvSecond == null) {
          break missingId;
        }
  
        id = R.id.tv_three;
        TextView tvThree = rootView.findViewById(id);
        if (tvThree == null) {
          break missingId;
        }
  
        id = R.id.tg_view;
        View tgView = rootView.findViewById(id);
        if (tgView == null) {
          break missingId;
        }
  
        // The four TextView arguments share a type, so putting them out of order would compile but
        // bind the wrong text views.
        return new TextGroupBinding((ConstraintLayout) rootView, tgLine, tvFirst, tvFourth,
            tvSecond, tvThree, tgView);
      }
      // Reached only through a break, with id naming the first missing child.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
