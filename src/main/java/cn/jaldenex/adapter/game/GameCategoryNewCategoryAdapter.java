/*
 * Lists GameInfoAndTagBean games, all on R.layout.pa with a GameItemHorizontalHolder that has dev
 * recommend off and reserve and tag list on. categoryTitle, set through the chained
 * setCategoryTitle, is passed to each holder as its sort key when the holder is created, so it is
 * null unless set first.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameItemHorizontalHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameCategoryNewCategoryAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    public String categoryTitle;

    @Override
    public BaseHolder<GameInfoAndTagBean> createHolder(View view, int viewType) {
        return new GameItemHorizontalHolder(view, this)
                .setShowDevRecommend(false)
                .setShowReserve(true)
                .setShowTagList(true)
                .setSortKey(categoryTitle);
    }

    public GameCategoryNewCategoryAdapter setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
        return this;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.pa;
    }
}
