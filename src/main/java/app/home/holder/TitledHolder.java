/*
 * Base holder for rows that belong to a titled home section. It keeps the section's title bean and
 * sends a slot-click event with that title. setTitleBean must run before a click for the event to
 * carry a title. Without it, the null access is caught and only logged.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tracking.events.HomeCustomClickEvents;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.home.HomeTitleBean;

public abstract class TitledHolder<T> extends BaseViewHolder2<T> {

    public HomeTitleBean titleBean;

    public TitledHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public void trackTitleClick() {
        // Catches any exception here, including a null titleBean, so a tracking failure never
        // stops the caller's click handling.
        try {
            HomeCustomClickEvents.trackSlotFormatted(titleBean.titleApp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public TitledHolder<T> setTitleBean(HomeTitleBean titleBean) {
        this.titleBean = titleBean;
        return this;
    }

}
