/*
 * Supplies a single-type list for ActivityBean items: every row is bound by
 * RecommendActivitySelectionItemHolder over the home_recommend_landscape_item layout, and neither
 * method looks at viewType.
 */
package cn.jaldenex.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendActivitySelectionItemHolder;
import cn.jaldenex.bean.game.activity.ActivityBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 首页推荐精选活动列表
 */
public class HomeRecommendActivitySelectionAdapter extends BaseViewAdapter<ActivityBean> {

    @Override
    public BaseHolder<ActivityBean> createHolder(View convertView, int viewType) {
        return new RecommendActivitySelectionItemHolder(convertView, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // HomeRecommendCustomLandscapeAdapter uses this same layout resource, so a change to it
        // shows up in both lists.
        return R.layout.home_recommend_landscape_item;
    }
}
