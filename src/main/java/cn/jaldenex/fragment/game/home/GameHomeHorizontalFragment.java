/*
 * Horizontal game list with no toolbar, backed by a GameHomeHorizontalAdapter set up with the
 * presenter's click listener, source and view type. Spacing, loading and item replacement come
 * unchanged from GameListFragment.
 */
package cn.jaldenex.fragment.game.home;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.adapter.game.GameHomeHorizontalAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.game.GameListFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import this_.try_.static_.goto_.while_.HorizontalPresenter;

/**
 * 水平列表
 */
public class GameHomeHorizontalFragment extends GameListFragment<HorizontalPresenter> {

    @Override
    public int getOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        // Called when the base class asks for an adapter, so the presenter must already be in
        // place.
        return new GameHomeHorizontalAdapter()
                .setup(presenter.getClickListener(),
                        presenter.getSource(),
                        presenter.getViewType()
                )
                ;
    }

    @Override
    public String getFragmentName() {
        return "GameHomeHorizontalFragment";
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }
}
