/*
 * A speed game list for download rows. It keeps the inherited showSpeed flag and item listener but
 * builds a GameSpeedDownloadListItemHolder with its own layout instead of the parent's holder and
 * layout.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameSpeedDownloadListItemHolder;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

public class GameSpeedDownloadListAdapter extends GameSpeedListAdapter {

    @Override
    public BaseHolder<GameSpeedItemBean> createHolder(View v, int viewType) {
        return new GameSpeedDownloadListItemHolder(v, this).setShowSpeed(showSpeed).setItemListener(itemListener);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.S2;
    }
}
