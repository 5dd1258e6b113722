/*
 * Binds GameInfoAndTagBean items as vertical game rows. Every position uses one layout and a
 * GameItemVerticalHolder that receives this adapter, with no options or extra view types.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameItemVerticalHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameItemVerticalAdapter extends BaseViewAdapter<GameInfoAndTagBean> {
    @Override
    public BaseHolder<GameInfoAndTagBean> createHolder(View v, int viewType) {
        return new GameItemVerticalHolder(v, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.qa;
    }
}
