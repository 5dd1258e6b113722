package app.ui.gamedetail;

import android.view.View;

import cn.jaldenex.R;

/**
 * Assigns the header views of GameDetailPagerFragment. Every id must exist in the given view;
 * findViewById returns null for a missing id, leaving that field null.
 */
public class GameDetailHeaderBinder {
  public GameDetailHeaderBinder(GameDetailPagerFragment fragment, View view) {
    bindViews(fragment, view);
    bindClicks(fragment, view);
    bindState(fragment, view);
  }

  private void bindViews(GameDetailPagerFragment fragment, View view) {
    fragment.emptyTipView = view.findViewById(R.id.ey);
    fragment.appBarLayout = view.findViewById(R.id.me);
    fragment.contentView = view.findViewById(R.id.ve);
    fragment.coverImage = view.findViewById(R.id.af);
    fragment.gameIconLayout = view.findViewById(R.id.hf);
    fragment.nameText = view.findViewById(R.id.if__2);
    fragment.infoText = view.findViewById(R.id.gf);
    fragment.tagText = view.findViewById(R.id.ff);
    fragment.scoreText = view.findViewById(R.id.Wf);
    fragment.bottomLayout = view.findViewById(R.id.te);
    fragment.videoFrameLayout = view.findViewById(R.id.Zf);
    fragment.videoContentLayout = view.findViewById(R.id.ag);
    fragment.editorRecommendText = view.findViewById(R.id.bf);
    fragment.detailTabWidget = view.findViewById(R.id.dI);
  }

  /**
   * The header binds no clicks or state; both steps are left empty.
   */
  private void bindClicks(GameDetailPagerFragment fragment, View view) {}

  private void bindState(GameDetailPagerFragment fragment, View view) {}
}
