/*
 * Base for game home holders: it keeps the HomeTitleBean of the section a row belongs to, and
 * offers onItemClick as an empty hook that subclasses call on taps and may override.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.home.HomeTitleBean;
import cn.jaldenex.widget.recycler.BaseHolder;

public abstract class GameHomeItemHolder<T> extends BaseHolder<T> {

    public HomeTitleBean titleBean;

    public GameHomeItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public GameHomeItemHolder<T> setTitleBean(HomeTitleBean titleBean) {
        this.titleBean = titleBean;
        return this;
    }

    public void onItemClick() {
    }
}
