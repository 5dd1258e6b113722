/*
 * Lists GameInfoAndTagBean entries in one row type, each bound by GameHomeReserveItemHolder into
 * layout P3.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameHomeReserveItemHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameHomeReserveItemAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    @Override
    public BaseHolder<GameInfoAndTagBean> onCreateHolder(View view, int viewType) {
        return new GameHomeReserveItemHolder(view,this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.P3;
    }
}
