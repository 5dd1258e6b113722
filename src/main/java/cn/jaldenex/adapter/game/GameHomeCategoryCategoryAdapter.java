/*
 * Lists GameHomeSelectItemBean entries with a single row type: every row uses
 * GameHomeCategoryCategoryHolder and layout w3. All other list behaviour comes from
 * HomeRecommendItemAdapter.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.GameHomeCategoryCategoryHolder;
import cn.jaldenex.adapter.home.HomeRecommendItemAdapter;
import cn.jaldenex.bean.game.home.GameHomeSelectItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

public class GameHomeCategoryCategoryAdapter extends HomeRecommendItemAdapter<GameHomeSelectItemBean> {

    @Override
    public BaseHolder<GameHomeSelectItemBean> onCreateHolder(View view, int viewType) {
        return new GameHomeCategoryCategoryHolder(view,this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.w3;
    }
}
