/*
 * Horizontal list of GameHomeBigListItemBean items with no toolbar, shown through a
 * GameHomeImageBigListAdapter that carries a HomeTitleBean. setTitleBean also forwards the title
 * to an adapter that already exists, so the title can arrive before or after createAdapter.
 */
package cn.jaldenex.fragment.game.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.adapter.game.GameHomeImageBigListAdapter;
import cn.jaldenex.bean.game.home.GameHomeBigListItemBean;
import cn.jaldenex.bean.home.HomeTitleBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import this_.try_.native_.else_.class_.HomeTitleListener;
import this_.try_.static_.goto_.while_.ImageBigListPresenter;

public class GameHomeImageBigListFragment extends RecycleFragment<ImageBigListPresenter, GameHomeBigListItemBean> implements HomeTitleListener {

    public HomeTitleBean titleBean;
    /**
     * Kept so that setTitleBean can reach the adapter after it is created; null until
     * createAdapter runs.
     */
    public GameHomeImageBigListAdapter adapter3;

    @Override
    public int getOrientation() {
        return RecyclerView.HORIZONTAL;
    }
    @Override
    public BaseViewAdapter<GameHomeBigListItemBean> createAdapter() {
        adapter3 = new GameHomeImageBigListAdapter();
        return adapter3
                .setTitleBean(titleBean)
                ;
    }

    public void setTitleBean(HomeTitleBean titleBean) {
        this.titleBean = titleBean;
        if (adapter3 != null) {
            adapter3.setTitleBean(titleBean);
        }
    }

    @Override
    public String getFragmentName() {
        return "GameHomeImageBigListFragment";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The base list's defaults are replaced: fixed size, a top spacing of 9, and no item
        // decoration or item animator.
        recyclerView.enableFixedSize();
        recyclerView.setTopSpacing(9);
        recyclerView.setItemDecoration(null);
        recyclerView.disableItemAnimator();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }
}
