/*
 * Shows a game row with a time title above it. It pairs a title view with a
 * GameItemHorizontalHolder built over the same itemView, so one row view carries both. bind sets
 * the title, then lets the inner holder fill the game fields.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

/**
 * 游戏分类-带时间标题的游戏列表item样式
 */
public class GameCategoryItemTitleHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.Dc)
    public TextView titleView;

    public GameItemHorizontalHolder horizontalHolder;

    public GameCategoryItemTitleHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);

        horizontalHolder = new GameItemHorizontalHolder(itemView, recyclerAdapter);
    }

    @Override
    public void bind(GameInfoAndTagBean item, int position) {
        super.bind(item, position);
        titleView.setText(item.time);
        horizontalHolder.bind(item, position);
    }

    @Override
    public BaseHolder<GameInfoAndTagBean> setParams(String uuEventPreKey, String dotPreKey, String statPreKey) {
        horizontalHolder.setParams(uuEventPreKey, dotPreKey, statPreKey);
        return this;
    }
}
