/*
 * Binds a LinearLayout root that contains a nested container, a GameSpeedTabWidget and a
 * SpeedTimeView. bind finds the container view by id and hands it to ActionBasicBinding.bind so
 * its children are resolved by that class, then looks up the two widgets. The nested holder is
 * stored instead of the raw container view.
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
import cn.jaldenex.widget.custom.SpeedTimeView;
import cn.jaldenex.widget.game.speed.GameSpeedTabWidget;

public final class SpeedTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionBasicBinding tabContainer;

  @NonNull
  public final GameSpeedTabWidget tabWidget;

  @NonNull
  public final SpeedTimeView timeView;

  public SpeedTabBinding(@NonNull LinearLayout rootView, @NonNull ActionBasicBinding tabContainer,
      @NonNull GameSpeedTabWidget tabWidget, @NonNull SpeedTimeView timeView) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabWidget = tabWidget;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b0;
      // The container is fetched as a plain View because its children and expected type are
      // handled by ActionBasicBinding rather than here.
      View tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }
      // Binding the container happens before the remaining lookups, so whatever
      // ActionBasicBinding.bind does with the container happens before the tab widget and time
      // view are checked.
      ActionBasicBinding binding_tabContainer = ActionBasicBinding.bind(tabContainer);

      id = R.id.wk;
      GameSpeedTabWidget tabWidget = rootView.findViewById(id);
      if (tabWidget == null) {
        break missingId;
      }

      id = R.id.XM;
      SpeedTimeView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // The holder receives the nested binding rather than the container view; the root must be a
      // LinearLayout or the cast throws.
      return new SpeedTabBinding((LinearLayout) rootView, binding_tabContainer, tabWidget,
          timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
