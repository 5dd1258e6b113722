/*
 * Lists MultiListBean entries of GameInfoAndTagBean as one row type, binding each with
 * RecommendGameVerticalItemHolder over the home_recommend_game_vertical_item layout.
 */
package cn.jaldenex.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendGameVerticalItemHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class HomeRecommendGameVerticalAdapter extends BaseViewAdapter<HomeNewRecommendBean.MultiListBean<GameInfoAndTagBean>> {

    @Override
    public BaseHolder<HomeNewRecommendBean.MultiListBean<GameInfoAndTagBean>> createHolder(View convertView, int viewType) {
        // The holder is given MultiListBean wrappers rather than single GameInfoAndTagBean values,
        // so each row carries the wrapper's game data.
        return new RecommendGameVerticalItemHolder(convertView, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.home_recommend_game_vertical_item;
    }
}
