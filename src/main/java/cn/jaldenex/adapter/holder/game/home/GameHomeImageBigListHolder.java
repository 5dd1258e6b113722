/*
 * Embeds a fragment listing large pictures in a recycler row. The fragment is created once per
 * holder with title and loading turned off, and it is added into the row under its hash-code id.
 * Binding forwards the horizontal-picture card's header and item list to the fragment.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.game.home.GameHomeImageBigListFragment;
import cn.jaldenex.widget.recycler.BaseHolder;

public class GameHomeImageBigListHolder extends BaseHolder<GameHomeItemDataBean> {

    public GameHomeImageBigListFragment fragment;

    public GameHomeImageBigListHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        Bundle args = new Bundle();
        args.putBoolean("has_title", false);
        args.putBoolean("has_loading", false);
        fragment = new GameHomeImageBigListFragment();
        fragment.setArguments(args);

        // The row view itself is the container, so this id must be set before attachFragment
        // targets it.
        itemView.setId(fragment.hashCode());
    }

    @Override
    public void attachFragment(View itemView) {
        // The isAdded check keeps a recycled row from adding the same fragment a second time.
        if (!fragment.isAdded()) {
            BaseFragment.commitTransactionNow(activity.beginTransaction().add(itemView.getId(), fragment));
        }
    }

    @Override
    public void bindData(GameHomeItemDataBean itemDataBean, int position) {
        fragment.setTitleBean(itemDataBean.horizontalPicPlugCardDto.customPlate);
        fragment.replaceItems(itemDataBean.horizontalPicPlugCardDto.appCustomPlateItemDtoList);
    }
}
