/*
 * Binds a LinearLayout root holding three HomeEditorRecommendItemView children, exposed as
 * firstItem, secondItem and thirdItem in the order bind looks them up. Inflation goes through the
 * two inflate overloads, which both end in bind, and an already inflated view can be passed to
 * bind directly. bind either returns a binding with all three items or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeEditorRecommendItemView;

public final class HomeEditorRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeEditorRecommendItemView firstItem;

  @NonNull
  public final HomeEditorRecommendItemView secondItem;

  @NonNull
  public final HomeEditorRecommendItemView thirdItem;

  /**
   * Keeps the references exactly as passed; the item views are neither configured nor checked
   * here.
   */
  public HomeEditorRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull HomeEditorRecommendItemView firstItem,@NonNull HomeEditorRecommendItemView secondItem,
      @NonNull HomeEditorRecommendItemView thirdItem) {
    this.rootView=rootView;
    this.firstItem=firstItem;
    this.secondItem=secondItem;
    this.thirdItem=thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEditorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return HomeEditorRecommendBinding.inflate(inflater,null,false);
  }

  @NonNull
  public static HomeEditorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,boolean attachToParent) {
    View root=inflater.inflate(R.layout.D5,parent,false);
    if (attachToParent) {
      parent.addView(root);
    }
    return HomeEditorRecommendBinding.bind(root);
  }

  @NonNull
  public static HomeEditorRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Ids fl, gl and hl are tried in turn. If gl is missing, the block is left with id equal to
    // gl, hl is never looked up, and the exception names gl.
    missingId: {
      id=R.id.fl;
      HomeEditorRecommendItemView firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id=R.id.gl;
      HomeEditorRecommendItemView secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id=R.id.hl;
      HomeEditorRecommendItemView thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      return new HomeEditorRecommendBinding((LinearLayout) rootView,firstItem,secondItem,
          thirdItem);
    }
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
