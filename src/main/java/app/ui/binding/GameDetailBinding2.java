/*
 * Binds a detail layout rooted at a CustomCoordinatorLayout: an app bar with a collapsing toolbar,
 * a cover image, a recommendation view, an icon layout, several text views, a tab widget, a video
 * frame with its content layout, and a divider View. inflate builds the tree and calls bind. bind
 * takes the root as coordinatorView and then looks up thirteen children one after another,
 * stopping at the first that is absent. The resulting object only holds these final references and
 * never changes them after construction.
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
import cn.jaldenex.widget.custom.CustomAppBarLayout;
import cn.jaldenex.widget.custom.CustomCoordinatorLayout;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.detail.GameDetailCollapsingToolbarLayout;
import cn.jaldenex.widget.game.detail.GameDetailCoverImage;
import cn.jaldenex.widget.game.detail.GameDetailTabWidget;
import cn.jaldenex.widget.text.GameDetailDevRecommendView;
import cn.jaldenex.widget.text.MarqueeTextView;
import cn.jaldenex.widget.video.play.VideoFrameContentLayout;
import cn.jaldenex.widget.video.play.VideoFrameLayout;

public final class GameDetailBinding2 implements ViewBinding {
  @NonNull
  public final CustomCoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final CustomCoordinatorLayout coordinatorView;

  @NonNull
  public final CustomAppBarLayout appBarView;

  @NonNull
  public final GameDetailCollapsingToolbarLayout collapsingToolbarView;

  @NonNull
  public final GameDetailCoverImage coverImageView;

  @NonNull
  public final GameDetailDevRecommendView devRecommendView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final GameIconLayout iconLayout;

  @NonNull
  public final MarqueeTextView marqueeView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final GameDetailTabWidget tabWidget;

  @NonNull
  public final VideoFrameLayout videoFrameView;

  @NonNull
  public final VideoFrameContentLayout videoContentView;

  @NonNull
  public final View dividerView;

  /**
   * Takes fifteen positional arguments, three of them plain TextViews; swapping firstTextView,
   * secondTextView and thirdTextView still compiles but binds the wrong views, so the order must
   * match bind's return call.
   */
  public GameDetailBinding2(@NonNull CustomCoordinatorLayout rootView,
      @NonNull CustomCoordinatorLayout coordinatorView, @NonNull CustomAppBarLayout appBarView,
      @NonNull GameDetailCollapsingToolbarLayout collapsingToolbarView,
      @NonNull GameDetailCoverImage coverImageView,
      @NonNull GameDetailDevRecommendView devRecommendView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull GameIconLayout iconLayout,
      @NonNull MarqueeTextView marqueeView, @NonNull TextView thirdTextView,
      @NonNull GameDetailTabWidget tabWidget, @NonNull VideoFrameLayout videoFrameView,
      @NonNull VideoFrameContentLayout videoContentView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.coordinatorView = coordinatorView;
    this.appBarView = appBarView;
    this.collapsingToolbarView = collapsingToolbarView;
    this.coverImageView = coverImageView;
    this.devRecommendView = devRecommendView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.iconLayout = iconLayout;
    this.marqueeView = marqueeView;
    this.thirdTextView = thirdTextView;
    this.tabWidget = tabWidget;
    this.videoFrameView = videoFrameView;
    this.videoContentView = videoContentView;
    this.dividerView = dividerView;
  }

  /**
   * Returns the CustomCoordinatorLayout type, so callers get the coordinator without a cast.
   */
  @Override
  @NonNull
  public CustomCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here; attaching happens in the next step, and
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.g3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // There is no lookup for the root, so it cannot be reported missing; a root that is not a
      // CustomCoordinatorLayout fails here with ClassCastException before any child is checked.
      CustomCoordinatorLayout coordinatorView = (CustomCoordinatorLayout) rootView;

      // If the first four views are found but ff is not, the block breaks with id equal to
      // R.id.ff, and the remaining eight lookups never run.
      id = R.id.me;
      CustomAppBarLayout appBarView = (CustomAppBarLayout) rootView.findViewById(id);
      if (appBarView == null) {
        break missingId;
      }

      id = R.id.ve;
      GameDetailCollapsingToolbarLayout collapsingToolbarView = (GameDetailCollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarView == null) {
        break missingId;
      }

      id = R.id.af;
      GameDetailCoverImage coverImageView = (GameDetailCoverImage) rootView.findViewById(id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.bf;
      GameDetailDevRecommendView devRecommendView = (GameDetailDevRecommendView) rootView.findViewById(id);
      if (devRecommendView == null) {
        break missingId;
      }

      id = R.id.ff;
      TextView firstTextView = (TextView) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.gf;
      TextView secondTextView = (TextView) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.hf;
      GameIconLayout iconLayout = (GameIconLayout) rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.if__2;
      MarqueeTextView marqueeView = (MarqueeTextView) rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.Wf;
      TextView thirdTextView = (TextView) rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.Xf;
      GameDetailTabWidget tabWidget = (GameDetailTabWidget) rootView.findViewById(id);
      if (tabWidget == null) {
        break missingId;
      }

      id = R.id.Zf;
      VideoFrameLayout videoFrameView = (VideoFrameLayout) rootView.findViewById(id);
      if (videoFrameView == null) {
        break missingId;
      }

      id = R.id.ag;
      VideoFrameContentLayout videoContentView = (VideoFrameContentLayout) rootView.findViewById(id);
      if (videoContentView == null) {
        break missingId;
      }

      id = R.id.ey;
      // The divider is accepted as any View, so this lookup checks presence only.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView and passed again as coordinatorView, so both
      // fields refer to one object.
      return new GameDetailBinding2((CustomCoordinatorLayout) rootView, coordinatorView, appBarView, collapsingToolbarView, coverImageView, devRecommendView, firstTextView, secondTextView, iconLayout, marqueeView, thirdTextView, tabWidget, videoFrameView, videoContentView, dividerView);
    }
    // Converts the failing numeric ID into its resource name for the message; an ID unknown to
    // these resources would instead raise Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
