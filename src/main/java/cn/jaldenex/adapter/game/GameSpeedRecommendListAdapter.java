/*
 * Binds GameInfoAndTagBean items in the speed-recommend list with one layout. Each row gets a
 * GameSpeedRecommendListItemHolder that receives only this adapter and no further settings.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameSpeedRecommendListItemHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 游戏加速 - 推荐列表
 */
public class GameSpeedRecommendListAdapter extends BaseViewAdapter<GameInfoAndTagBean> {
    @Override
    public BaseHolder<GameInfoAndTagBean> createHolder(View v, int viewType) {
        return new GameSpeedRecommendListItemHolder(v, this)
                ;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.u4;
    }
}
