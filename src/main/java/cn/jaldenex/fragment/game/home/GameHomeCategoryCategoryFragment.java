/*
 * Shows GameHomeSelectItemBean items in a horizontal list with two spans and no toolbar, through a
 * GameHomeCategoryCategoryAdapter that is given a HomeTitleBean. The title must be set through
 * setTitleBean before createAdapter runs, because a later call only updates the field, not an
 * adapter that has already been built.
 */
package cn.jaldenex.fragment.game.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.adapter.game.GameHomeCategoryCategoryAdapter;
import cn.jaldenex.bean.game.home.GameHomeSelectItemBean;
import cn.jaldenex.bean.home.HomeTitleBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import this_.try_.native_.else_.class_.HomeTitleReceiver;
import this_.try_.static_.goto_.while_.CategoryPresenter;

/**
 * 首页分类下
 */
public class GameHomeCategoryCategoryFragment extends RecycleFragment<CategoryPresenter, GameHomeSelectItemBean> implements HomeTitleReceiver {
    /**
     * Read once when createAdapter builds the adapter; it stays null if setTitleBean was never
     * called.
     */
    public HomeTitleBean titleBean;

    @Override
    public int getOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public BaseViewAdapter<GameHomeSelectItemBean> createAdapter() {
        return new GameHomeCategoryCategoryAdapter()
                .setTitleBean(titleBean);
    }

    public void setTitleBean(HomeTitleBean titleBean) {
        this.titleBean = titleBean;
    }

    @Override
    public String getFragmentName() {
        return "GameHomeCategoryCategoryFragment";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView.setItemSpacing(8);
        recyclerView.setDivider(null);
        recyclerView.setEdgeSpacing(0);
        recyclerView.setTopSpacing(0);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }
}
