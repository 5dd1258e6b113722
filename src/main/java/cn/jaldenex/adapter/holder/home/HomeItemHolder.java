/*
 * Base holder for items inside home plates, holding the plate title bean that click reporting
 * reads.
 */
package cn.jaldenex.adapter.holder.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.home.HomeTitleBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import core.app.helper.stat.ClickStat;

public abstract class HomeItemHolder<T> extends BaseHolder<T> {

    /**
     * May still be null when a click arrives; reportTitleClick then catches the failure.
     */
    public HomeTitleBean titleBean;

    public HomeItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void reportTitleClick() {
        // Any exception, such as a null titleBean, is caught and printed, so the click handler
        // that calls this goes on to navigate anyway.
        try {
            ClickStat.reportTitle(titleBean.titleApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this holder so the call can be chained.
     */
    public HomeItemHolder<T> setTitleBean(HomeTitleBean titleBean) {
        this.titleBean = titleBean;
        return this;
    }
}
