/*
 * Binds a home card whose only behaviour is a tap that asks the callback to refresh the home
 * items. The callback is set after construction through the chainable setCallback, and taps are
 * ignored while it is null.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.HomeItemCallback;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.home.HomeItemBean;

public class HomeCardHolder extends BaseViewHolder2<HomeItemBean> {

    public HomeItemCallback callback;

    public HomeCardHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public HomeCardHolder setCallback(HomeItemCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The static accessor reads the field directly, and the click listener goes through it.
     */
    public static HomeItemCallback getCallback(HomeCardHolder holder) {
        return holder.callback;
    }

    @Override
    public void bind(HomeItemBean data, int position) {
        super.bind(data, position);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs at click time, not at bind time, so a callback set after
                // bind still receives the tap.
                if (getCallback(HomeCardHolder.this) != null) {
                    getCallback(HomeCardHolder.this).onHomeItemsRefresh();
                }
            }
        });
    }
}
