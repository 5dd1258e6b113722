/*
 * Embeds a horizontal game-list fragment in a recycler row. The fragment is built with title and
 * loading turned off, its hash code becomes the row's view id, and attachFragment adds it there
 * once. Binding hands the fragment the plate title as its click event name, together with the
 * card's game list. The row also sets its own padding according to its adapter position.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.ui.display.DisplayUtil;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.game.home.GameHomeHorizontalFragment;
import cn.jaldenex.widget.recycler.BaseHolder;

public class GameHomeHorizontalHolder extends BaseHolder<GameHomeItemDataBean> {

    public GameHomeHorizontalFragment fragment;

    public GameHomeHorizontalHolder(View itemView, RecyclerView.Adapter adapter) {
        this(itemView, adapter, true);
    }

    public GameHomeHorizontalHolder(View itemView, RecyclerView.Adapter adapter, boolean replaceId) {
        super(itemView, adapter);

        Bundle args = new Bundle();
        args.putBoolean("has_title", false);
        args.putBoolean("has_loading", false);
        fragment = new GameHomeHorizontalFragment();
        fragment.setArguments(args);

        // Called right after the arguments are set and before the fragment is attached.
        fragment.lazyLoad();

        // Gives the row the id that attachFragment passes to add as the container.
        itemView.setId(fragment.hashCode());
    }

    @Override
    public void attachFragment(View itemView) {
        if (!fragment.isAdded()) {
            BaseFragment.commitTransactionNow(activity.beginTransaction().add(itemView.getId(), fragment));
        }
    }

    @Override
    public BaseHolder<GameHomeItemDataBean> applyPositionPadding(int position) {
        super.applyPositionPadding(position);
        int topPadding = 0;
        // Only position 4 gets a top gap of 8dp converted to pixels; every other position gets 0.
        if (position == 4) {
            topPadding = DisplayUtil.getDisplay().dpToPx(8.0F);
        }
        // Runs after super and sets all four sides, so these values replace any padding the base
        // class applied: 1dp on the left, the computed top, and nothing on the right or bottom.
        itemView.setPadding(DisplayUtil.getDisplay().dpToPx(1.0F), topPadding, 0, 0);
        return this;
    }

    @Override
    public void bindData(final GameHomeItemDataBean itemDataBean, int position) {
        fragment.setEventClickName(itemDataBean.classifiedPlugCardDto.customPlate.titleApp);
        fragment.replaceItems(itemDataBean.classifiedPlugCardDto.getGameInfoAndTagBeanList());
    }
}
