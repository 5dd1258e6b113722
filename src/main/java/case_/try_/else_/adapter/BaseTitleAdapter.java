/*
 * Base list adapter that hands one shared HomeTitleBean to each holder it binds, then leaves the
 * normal binding to ListPageAdapter.
 */
package case_.try_.else_.adapter;

import app.home.holder.TitledHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.bean.home.HomeTitleBean;

/**
 * 有标题头的适配器
 */
public abstract class BaseTitleAdapter<T> extends ListPageAdapter<T> {

    public HomeTitleBean titleBean;

    @Override
    public void onBindViewHolder(BaseViewHolder2<T> holder2, int position) {
        // A holder that is not a TitledHolder fails this cast. The exception is printed and the
        // superclass binding below still runs.
        try {
            TitledHolder holder = (TitledHolder) holder2;
            holder.setTitleBean(titleBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBindViewHolder(holder2, position);
    }

    public BaseTitleAdapter<T> setTitleBean(HomeTitleBean titleBean) {
        this.titleBean = titleBean;
        return this;
    }
}
