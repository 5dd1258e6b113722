/*
 * Binds a home section title row. It shows the title text and makes the whole row open the title's
 * scheme target. The click also tracks the title text. The item's titleBean is read directly, so
 * it must be present.
 */
package app.home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.message.SchemeNavigator;
import app.tracking.events.HomeCustomEvents;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.bean.home.HomeTitleBean;

import ken.android.view.FindView;

public class HomeTitleHolder extends BaseViewHolder2<HomeItemBean> {

    @FindView(R.id.kl)
    public TextView titleView;

    public HomeTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(HomeItemBean bean, int position) {
        super.bind(bean, position);
        final HomeTitleBean titleBean = bean.titleBean;
        titleView.setText(titleBean.titleApp);
        // The listener captures this bind's titleBean, and the next bind replaces the listener for
        // a recycled row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemeNavigator.openHomeTitle(getContext(), titleBean);
                HomeCustomEvents.trackHomeCustom(titleBean.titleApp);
            }
        });
    }
}
