/*
 * Adapts a list of MultiListBean entries wrapping AssistPlugItemBean data to rows bound by
 * RecommendAssistToolsItemHolder over the home_recommend_assist_tools_item layout. There is a
 * single row type, so viewType is never consulted.
 */
package cn.jaldenex.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendAssistToolsItemHolder;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class HomeRecommendAssistToolsAdapter extends BaseViewAdapter<HomeNewRecommendBean.MultiListBean<AssistPlugItemBean>> {

    @Override
    public BaseHolder<HomeNewRecommendBean.MultiListBean<AssistPlugItemBean>> createHolder(View convertView, int viewType) {
        // Each row's bean is a MultiListBean wrapper rather than a bare AssistPlugItemBean.
        return new RecommendAssistToolsItemHolder(convertView, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.home_recommend_assist_tools_item;
    }
}
