/*
 * Binds GameSpeedItemBean rows with one layout and one holder type. The adapter's showSpeed flag
 * and item listener are passed to each holder as it is created.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameSpeedListItemHolder;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 游戏加速列表
 */
public class GameSpeedListAdapter extends BaseViewAdapter<GameSpeedItemBean> {

    /**
     * Read only in createHolder, so set it before holders exist; the download subclass passes it
     * on the same way.
     */
    public boolean showSpeed;

    public GameSpeedListAdapter setShowSpeed(boolean showSpeed) {
        this.showSpeed = showSpeed;
        return this;
    }

    @Override
    public BaseHolder<GameSpeedItemBean> createHolder(View v, int viewType) {
        return new GameSpeedListItemHolder(v, this).setShowSpeed(showSpeed).setItemListener(itemListener);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.j4;
    }
}
