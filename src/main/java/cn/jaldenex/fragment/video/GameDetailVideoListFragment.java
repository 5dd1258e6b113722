/*
 * Game-detail variant of the user video list, with its own presenter, layout and refresh layout
 * id, auto-play turned off, and menu resource 0 in place of the parent's upload menu.
 */
package cn.jaldenex.fragment.video;

import cn.jaldenex.R;

import app.core.presenter.video.GameDetailVideoPresenter;

public class GameDetailVideoListFragment extends UserVideoFragment<GameDetailVideoPresenter> {

    @Override
    public GameDetailVideoPresenter providePresenter() {
        return new GameDetailVideoPresenter();
    }

    @Override
    public boolean isAutoPlayEnabled() {
        return false;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.aG;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.gb;
    }
}
