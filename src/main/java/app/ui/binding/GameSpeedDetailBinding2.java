/*
 * Gives typed references to three children of a LinearLayout-rooted layout: a running-detail view,
 * a status view and a FrameLayout. inflate creates the layout and bind resolves the three children
 * by ID. If one is missing, bind throws with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.speed.GameSpeedDetailRunningView;
import cn.jaldenex.widget.game.speed.GameSpeedDetailStatusView;

public final class GameSpeedDetailBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final GameSpeedDetailRunningView runningView;

  @NonNull
  public final GameSpeedDetailStatusView statusView;

  @NonNull
  public final FrameLayout frame;

  public GameSpeedDetailBinding2(@NonNull LinearLayout root,
      @NonNull GameSpeedDetailRunningView runningView,
      @NonNull GameSpeedDetailStatusView statusView, @NonNull FrameLayout frame) {
    this.root = root;
    this.runningView = runningView;
    this.statusView = statusView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameSpeedDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSpeedDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSpeedDetailBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go in order: running view, status view, frame. Each assignment is an implicit cast,
    // so a child with the right ID but another class throws ClassCastException instead of the
    // missing-view NPE.
    missingId: {
      id = R.id.wj;
      GameSpeedDetailRunningView runningView = rootView.findViewById(R.id.wj);
      if (runningView == null) {
        break missingId;
      }

      id = R.id.xj;
      GameSpeedDetailStatusView statusView = rootView.findViewById(R.id.xj);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.yj;
      FrameLayout frame = rootView.findViewById(R.id.yj);
      if (frame == null) {
        break missingId;
      }

      // Reached only once all three children are non-null; the root itself must also be a
      // LinearLayout.
      return new GameSpeedDetailBinding2((LinearLayout) rootView, runningView, statusView, frame);
    }
    // For example, if the running and status views are present but the frame is not, id was last
    // set to the frame's ID, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
