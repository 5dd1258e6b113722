/*
 * Lists VersionInfo entries as update-log rows with a single layout, R.layout.T1. The GameInfo set
 * through the chained setGameInfo is passed to each GameAppUpdateLogHolder as it is created, so it
 * must be set before rows are built.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameAppUpdateLogHolder;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameAppUpdateLogAdapter extends BaseViewAdapter<VersionInfo> {

    /**
     * Null until setGameInfo is called; holders built earlier keep whatever value they were given.
     */
    public GameInfo gameInfo;

    @Override
    public BaseHolder<VersionInfo> createHolder(View view, int viewType) {
        return new GameAppUpdateLogHolder(view, this)
                .setGameInfo(gameInfo);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.T1;
    }

    public GameAppUpdateLogAdapter setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }
}
