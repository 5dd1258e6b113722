/*
 * Base class for plate rows. It stores the plate's title bean and offers a click hook,
 * onItemClicked, that does nothing unless a subclass overrides it.
 */
package app.home.holder2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.home.HomeTitleBean;

public abstract class PlateBaseHolder<T> extends BaseViewHolder2<T> {

    public HomeTitleBean titleBean;

    public PlateBaseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Returns this so the call can be chained.
     */
    public PlateBaseHolder<T> setTitleBean(HomeTitleBean titleBean) {
        this.titleBean = titleBean;
        return this;
    }

    public void onItemClicked() {
    }
}
