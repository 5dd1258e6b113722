/*
 * Base adapter for home feed sub-lists that passes the shared titleBean to each holder before the
 * normal bind, so holders can read it while binding.
 */
package cn.jaldenex.adapter.home;

import cn.jaldenex.adapter.holder.home.HomeItemHolder;
import cn.jaldenex.bean.home.HomeTitleBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public abstract class HomeRecommendItemAdapter<T> extends BaseViewAdapter<T> {

    public HomeTitleBean titleBean;

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        // A holder that is not a HomeItemHolder fails the cast; the exception is only printed and
        // the normal bind still runs.
        try {
            HomeItemHolder itemHolder = (HomeItemHolder) holder;
            itemHolder.setTitleBean(titleBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBindViewHolder(holder, position);
    }

    public HomeRecommendItemAdapter<T> setTitleBean(HomeTitleBean titleBean) {
        this.titleBean = titleBean;
        return this;
    }
}
