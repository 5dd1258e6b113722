/*
 * Fills one entry of a game's version history: version name, short creation date, the update log
 * with a fold control, and a download button for that version. The GameInfo the button needs is
 * not on the item, so callers supply it through setGameInfo. setGameInfo returns the holder for
 * chaining.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.widget.game.down.GameLogDownBtn;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.text.FoldTextView;

import ken.android.view.FindView;

import common.app.util.Analytics.time.DateFormatter;

/**
 * 游戏APP更新日志item样式
 */
public class GameAppUpdateLogHolder extends BaseHolder<VersionInfo>{

    @FindView(R.id.Bb)
    public TextView versionNameView;

    @FindView(R.id.Ab)
    public TextView createTimeView;

    @FindView(R.id.yb)
    public TextView updateLogView;

    @FindView(R.id.zb)
    public FoldTextView foldTextView;

    @FindView(R.id.xb)
    public GameLogDownBtn downloadButton;

    /**
     * Game shared by every version row. It is null until setGameInfo is called, and bind passes it
     * unchanged to the download button.
     */
    public GameInfo gameInfo;

    public GameAppUpdateLogHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
    }

    @Override
    public void bind(VersionInfo item, int position) {
        super.bind(item, position);
        versionNameView.setText(item.getVersionName());
        createTimeView.setText(DateFormatter.getInstance().formatShortDate(item.createTime));
        updateLogView.setText(item.updateLog);
        foldTextView.bindTextView(updateLogView);
        downloadButton.setStatistics("game_detail", "游戏详情_更新日志_下载");
        downloadButton.bindGame(gameInfo,item,true);
    }

    public BaseHolder<VersionInfo> setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }
}
