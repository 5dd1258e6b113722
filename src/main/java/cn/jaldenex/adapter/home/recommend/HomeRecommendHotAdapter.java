/*
 * Feeds GameInfoAndTagBean games to GameItemVerticalHolder, laid out with home_recommend_hot_item;
 * every row has the same type.
 */
package cn.jaldenex.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameItemVerticalHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 首页推荐热门列表
 */
public class HomeRecommendHotAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    @Override
    public BaseHolder<GameInfoAndTagBean> createHolder(View convertView, int viewType) {
        // Uses the general game holder package rather than a recommend-specific holder, while the
        // layout stays specific to this list.
        return new GameItemVerticalHolder(convertView, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.home_recommend_hot_item;
    }
}
