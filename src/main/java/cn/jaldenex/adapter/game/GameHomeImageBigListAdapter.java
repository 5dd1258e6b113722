/*
 * Lists GameHomeBigListItemBean entries in one row type, using GameHomeImageBigListItemHolder and
 * layout G3. Other list behaviour comes from HomeRecommendItemAdapter.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.GameHomeImageBigListItemHolder;
import cn.jaldenex.adapter.home.HomeRecommendItemAdapter;
import cn.jaldenex.bean.game.home.GameHomeBigListItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

public class GameHomeImageBigListAdapter extends HomeRecommendItemAdapter<GameHomeBigListItemBean> {

    @Override
    public BaseHolder<GameHomeBigListItemBean> onCreateHolder(View view, int viewType) {
        return new GameHomeImageBigListItemHolder(view,this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.G3;
    }
}
