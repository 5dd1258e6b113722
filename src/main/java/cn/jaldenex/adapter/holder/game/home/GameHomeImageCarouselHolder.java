/*
 * Embeds an image-carousel fragment in a recycler row. The constructor creates the fragment, hands
 * it the carousel layout from the row, turns off its title and loading, and sets the row id to the
 * fragment's hash code. attachFragment then adds the fragment into that row once, and binding
 * passes it the slide data.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.home.HomeItemHolder;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.game.home.GameHomeImageCarouselFragment;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselLayout;

import ken.android.view.FindView;

public class GameHomeImageCarouselHolder extends HomeItemHolder<GameHomeItemDataBean> {

    @FindView(R.id.fg)
    public GameHomeImageCarouselLayout carouselLayout;

    public GameHomeImageCarouselFragment carouselFragment;

    public GameHomeImageCarouselHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        carouselFragment = new GameHomeImageCarouselFragment();
        // The layout is handed over in the constructor, before the fragment is attached.
        carouselFragment.setLayout(carouselLayout);
        Bundle args = new Bundle();
        args.putBoolean("has_title", false);
        args.putBoolean("has_loading", false);
        carouselFragment.setArguments(args);
        // This is the container id that attachFragment passes to the transaction.
        itemView.setId(carouselFragment.hashCode());
    }

    @Override
    public void attachFragment(View itemView) {
        if (!carouselFragment.isAdded()) {
            BaseFragment.commitTransactionNow(activity.beginTransaction().add(itemView.getId(), carouselFragment));
        }
    }

    @Override
    public void bindData(GameHomeItemDataBean itemBean, int position) {
        // Only the slide data goes to the fragment; the row's own views are left as they are.
        carouselFragment.setSlides(itemBean.appFindSlideDto);
    }
}
