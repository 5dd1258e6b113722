/*
 * Base row for detail sections that host a horizontal game list fragment in a container view. The
 * constructor resolves the container from the subclass id and builds the fragment with title and
 * loading turned off. setHost hands the host's fragment manager to the base holder. onViewAttached
 * adds the fragment into the container the first time the row is attached.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.game.home.GameHomeHorizontalFragment;

import core.common.module.game.detail.GameDetailInfoView;

/**
 * 用于游戏详情的一些游戏列表数据项
 */
public abstract class GameDetailInfoGameListHolder extends GameDetailBaseItemHolder {

    public View containerView;

    public GameDetailInfoView host;

    public GameHomeHorizontalFragment horizontalFragment;

    public GameDetailInfoGameListHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // getContainerId runs from this constructor, before a subclass's own fields are set, so it
        // must not depend on them.
        containerView = findViewById(getContainerId());
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("has_loading", false);
        horizontalFragment = new GameHomeHorizontalFragment();
        horizontalFragment.setArguments(bundle);
        horizontalFragment.lazyLoad();
    }

    @Override
    public void onViewAttached(View itemView) {
        // The added check stops a row that is detached and attached again from adding the same
        // fragment twice.
        if (!horizontalFragment.isAdded()) {
            // 显示Fragment
            BaseFragment.commitTransactionNow(fragmentManager.beginTransaction()
                    .add(containerView.getId(), horizontalFragment));
        }
    }

    public GameDetailInfoGameListHolder setHost(GameDetailInfoView host) {
        this.host = host;
        setupFragment(host.getFragmentManagerCompat());
        return this;
    }

    /**
     * 由子类确定布局容器id
     */
    public abstract int getContainerId();

    /**
     * Content comes from the hosted fragment, so binding has nothing to do.
     */
    @Override
    public void bindData(GameDetailItemBean bean, int position) {

    }
}
