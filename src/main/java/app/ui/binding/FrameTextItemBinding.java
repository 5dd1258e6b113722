/*
 * Holds typed references to a LinearLayout root and its two required children, a FrameLayout and a
 * TextView. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class FrameTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  public FrameTextItemBinding(@NonNull LinearLayout rootView,@NonNull FrameLayout frameLayout,
      @NonNull TextView textView) {
    this.rootView=rootView;
    this.frameLayout=frameLayout;
    this.textView=textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return FrameTextItemBinding.inflate(inflater,null,false);
  }

  @NonNull
  public static FrameTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,boolean attachToParent) {
    View root=inflater.inflate(R.layout.C3,parent,false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FrameTextItemBinding.bind(root);
  }

  @NonNull
  public static FrameTextItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id is reassigned
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id=R.id.Df;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id=R.id.Ef;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new FrameTextItemBinding((LinearLayout) rootView,frameLayout,textView);
    }
    // getResourceName turns the missing numeric id into its package:type/name form for the
    // exception message.
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
