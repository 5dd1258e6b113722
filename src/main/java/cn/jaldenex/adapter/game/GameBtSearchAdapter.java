/*
 * Lists GameInfoAndTagBean search results with one row type: every view type becomes a
 * GameBtSearchItemHolder given this adapter and uses layout R.layout.Z1.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameBtSearchItemHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameBtSearchAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    @Override
    public BaseHolder<GameInfoAndTagBean> createHolder(View view, int viewType) {
        return new GameBtSearchItemHolder(view, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.Z1;
    }
}
