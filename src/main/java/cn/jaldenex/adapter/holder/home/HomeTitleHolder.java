/*
 * Binds a section title row whose text is the bean's titleApp and whose click opens that title
 * through PlateRouter and reports a TitleStat.
 */
package cn.jaldenex.adapter.holder.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.bean.home.HomeTitleBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import core.app.helper.stat.TitleStat;
import core.app.helper.plate.PlateRouter;

public class HomeTitleHolder extends BaseHolder<HomeItemBean> {

    @FindView(R.id.Gj)
    public TextView titleView;

    public HomeTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(HomeItemBean object, int position) {
        super.bindData(object, position);
        // titleBean must be non-null; it is captured as final so the click uses the bean from this
        // bind.
        final HomeTitleBean bean = object.titleBean;
        titleView.setText(bean.titleApp);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs before the stat report, and both use the same captured bean.
                PlateRouter.openTitle(getContext(), bean);
                TitleStat.report(bean.titleApp);
            }
        });
    }
}
