/*
 * Lists GameCategoryCategoryBean entries with one row type: createHolder always builds a
 * GameCategoryCategoryItemHolder given this adapter, and getItemLayoutId returns R.layout.a2
 * whatever the view type.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameCategoryCategoryItemHolder;
import cn.jaldenex.bean.game.category.GameCategoryCategoryBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameCategoryCategoryAdapter extends BaseViewAdapter<GameCategoryCategoryBean> {

    @Override
    public BaseHolder<GameCategoryCategoryBean> createHolder(View view, int viewType) {
        return new GameCategoryCategoryItemHolder(view, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.a2;
    }
}
