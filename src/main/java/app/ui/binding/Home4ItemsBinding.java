/*
 * Gives typed access to a card whose root is a CustomCardConstraintLayout holding four
 * Home4ItemView entries and one Home4ItemBottomView. bind finds them by ID in order, first to
 * fourth and then the bottom view, and passes them with the root to the constructor. The inflate
 * overloads only create the view tree from a fixed layout and delegate to bind. Any absent child
 * ends bind with a NullPointerException naming its ID, so callers never see a binding with a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomCardConstraintLayout;
import cn.jaldenex.widget.text.home.Home4ItemBottomView;
import cn.jaldenex.widget.text.home.Home4ItemView;

public final class Home4ItemsBinding implements ViewBinding {
  @NonNull
  public final CustomCardConstraintLayout rootView;

  @NonNull
  public final Home4ItemView firstItem;

  @NonNull
  public final Home4ItemView secondItem;

  @NonNull
  public final Home4ItemView thirdItem;

  @NonNull
  public final Home4ItemView fourthItem;

  @NonNull
  public final Home4ItemBottomView bottomItem;

  public Home4ItemsBinding(@NonNull CustomCardConstraintLayout rootView,
      @NonNull Home4ItemView firstItem, @NonNull Home4ItemView secondItem,
      @NonNull Home4ItemView thirdItem, @NonNull Home4ItemView fourthItem,
      @NonNull Home4ItemBottomView bottomItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.bottomItem = bottomItem;
  }

  @Override
  @NonNull
  public CustomCardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Home4ItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card on its own, with no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home4ItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.y5, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Home4ItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. The declared variable type supplies
      // the cast, so an ID bound to a different view class throws ClassCastException here instead
      // of returning null.
      id = R.id.Vk;
      Home4ItemView firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.Wk;
      Home4ItemView secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.Xk;
      Home4ItemView thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.Yk;
      Home4ItemView fourthItem = rootView.findViewById(id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.Zk;
      Home4ItemBottomView bottomItem = rootView.findViewById(id);
      if (bottomItem == null) {
        break missingId;
      }

      return new Home4ItemsBinding((CustomCardConstraintLayout) rootView, firstItem, secondItem,
          thirdItem, fourthItem, bottomItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
