/*
 * Shows HomeIndexAreaItem entries as hot category rows: each is bound by
 * RecommendHotCategoriesItemHolder over home_recommend_hot_categories_item, with viewType ignored.
 */
package cn.jaldenex.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendHotCategoriesItemHolder;
import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class HomeRecommendHotCategoriesAdapter extends BaseViewAdapter<HomeIndexAreaItem> {

    @Override
    public BaseHolder<HomeIndexAreaItem> createHolder(View convertView, int viewType) {
        return new RecommendHotCategoriesItemHolder(convertView, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // A single layout for every position, since getItemViewType is not overridden here.
        return R.layout.home_recommend_hot_categories_item;
    }
}
