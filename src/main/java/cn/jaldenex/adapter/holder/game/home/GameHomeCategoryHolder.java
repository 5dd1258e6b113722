/*
 * Hosts a classified-category fragment inside a recycler row, created once per holder with its
 * title and loading views turned off. The row view gets an id taken from the fragment, so the
 * fragment can be added into it. Binding then pushes the row's title bean and item list into that
 * fragment instead of filling views here.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.game.home.GameHomeCategoryCategoryFragment;
import cn.jaldenex.widget.recycler.BaseHolder;

public class GameHomeCategoryHolder extends BaseHolder<GameHomeItemDataBean> {

    public GameHomeCategoryCategoryFragment fragment;

    public GameHomeCategoryHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        Bundle args = new Bundle();
        args.putBoolean("has_title", false);
        args.putBoolean("has_loading", false);
        fragment = new GameHomeCategoryCategoryFragment();
        fragment.setArguments(args);

        // Gives the row a runtime id that the fragment transaction in attachFragment uses as its
        // container.
        itemView.setId(fragment.hashCode());
    }

    @Override
    public void attachFragment(View itemView) {
        // Prevents adding the same fragment twice when the row is reattached, which
        // FragmentManager rejects.
        if (!fragment.isAdded()) {
            BaseFragment.commitTransactionNow(activity.beginTransaction().add(itemView.getId(), fragment));
        }
    }

    @Override
    public void bindData(GameHomeItemDataBean itemDataBean, int position) {
        fragment.setTitleBean(itemDataBean.selectedClassifiedDto.customPlate);
        fragment.replaceItems(itemDataBean.selectedClassifiedDto.appCustomPlateItemDtoList);
    }
}
