/*
 * Shows HomeIndexAreaItem entries as landscape rows: each is a RecommendCustomLandscapeItemHolder
 * over home_recommend_landscape_item, with viewType unused.
 */
package cn.jaldenex.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendCustomLandscapeItemHolder;
import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class HomeRecommendCustomLandscapeAdapter extends BaseViewAdapter<HomeIndexAreaItem> {

    @Override
    public BaseHolder<HomeIndexAreaItem> createHolder(View convertView, int viewType) {
        return new RecommendCustomLandscapeItemHolder(convertView, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // The same layout resource backs HomeRecommendActivitySelectionAdapter, so edits to it
        // affect both lists.
        return R.layout.home_recommend_landscape_item;
    }
}
