/*
 * Lists MultiListBean entries of HomeIndexAreaItem as one row type, binding each with
 * RecommendCustomVerticalItemHolder over the home_recommend_custom_vertical_item layout.
 */
package cn.jaldenex.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendCustomVerticalItemHolder;
import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class HomeRecommendCustomVerticalAdapter extends BaseViewAdapter<HomeNewRecommendBean.MultiListBean<HomeIndexAreaItem>> {

    @Override
    public BaseHolder<HomeNewRecommendBean.MultiListBean<HomeIndexAreaItem>> createHolder(View convertView, int viewType) {
        // The holder is given MultiListBean wrappers rather than single HomeIndexAreaItem values,
        // so each row carries the wrapper's item data.
        return new RecommendCustomVerticalItemHolder(convertView, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.home_recommend_custom_vertical_item;
    }
}
