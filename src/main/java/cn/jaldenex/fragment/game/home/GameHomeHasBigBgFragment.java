/*
 * Horizontal game list with no toolbar, built on a GameHomeHasBigBgAdapter set up with the
 * presenter's click listener, source and view type. initView overrides the base list's spacing:
 * items sit 97 apart below a top spacing of 9, with no item decoration and no item animator.
 * replaceItems hands the list straight to GameListFragment.
 */
package cn.jaldenex.fragment.game.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.adapter.game.GameHomeHasBigBgAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.game.GameListFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import java.util.List;

import this_.try_.static_.goto_.while_.BigBgPresenter;

/**
 * 带有大背景的列表
 */
public class GameHomeHasBigBgFragment extends GameListFragment<BigBgPresenter> {

    @Override
    public void replaceItems(List<GameInfoAndTagBean> list) {
        super.replaceItems(list);
    }

    @Override
    public int getOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public String getFragmentName() {
        return "GameHomeHasBigBgFragment";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView.setTopSpacing(9);
        recyclerView.setItemDecoration(null);
        recyclerView.setItemSpacing(97);
        recyclerView.disableItemAnimator();

    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        // All three setup values come from the presenter, so it must exist before the base class
        // asks for an adapter.
        return new GameHomeHasBigBgAdapter()
                .setup(
                        presenter.getClickListener(),
                        presenter.getSource(),
                        presenter.getViewType()
                );
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }
}
