/*
 * Wraps layout R.layout.f4, whose root is a CustomConstraintLayout holding one
 * GameEditorRecommendDetailHeaderIcon. inflate creates the tree and passes it to bind. bind finds
 * the icon by R.id.bh and throws a NullPointerException naming that ID if it is absent; otherwise
 * it casts the root and returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendDetailHeaderIcon;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CustomConstraintIconBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final GameEditorRecommendDetailHeaderIcon icon;

  public CustomConstraintIconBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull GameEditorRecommendDetailHeaderIcon icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConstraintIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConstraintIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root, and the root
    // is attached by hand only when asked; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.f4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConstraintIconBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the missing view.
    int id;
    missingId: {
      // With a single lookup, id is assigned only on the failure path, just before the break.
      GameEditorRecommendDetailHeaderIcon icon = rootView.findViewById(R.id.bh);
      if (icon == null) {
        id = R.id.bh;
        break missingId;
      }
      return new CustomConstraintIconBinding((CustomConstraintLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
