/*
 * Holds a LinearLayout root and two required TextViews, titleText and subtitleText, resolved by
 * id. Callers reach bind through either inflate overload or call it on an existing view. It
 * returns a binding only when both text views are present.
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

public final class TitleSubtitleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public TitleSubtitleItemBinding(@NonNull LinearLayout rootView,@NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView=rootView;
    this.titleText=titleText;
    this.subtitleText=subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return TitleSubtitleItemBinding.inflate(inflater,null,false);
  }

  @NonNull
  public static TitleSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true. A false flag
    // leaves placement to the caller, who still gets parent-based layout params.
    View root=inflater.inflate(R.layout.c3,parent,false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TitleSubtitleItemBinding.bind(root);
  }

  @NonNull
  public static TitleSubtitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id=R.id.lL;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id=R.id.mL;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; a root of another type fails here
      // even after both children were found.
      return new TitleSubtitleItemBinding((LinearLayout) rootView,titleText,subtitleText);
    }
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
