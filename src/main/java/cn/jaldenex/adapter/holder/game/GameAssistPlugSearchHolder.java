/*
 * Shows one assist-plugin search result by name. Tapping the row opens its speed page, passing the
 * plugin id and the game id as strings.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.search.GameSearchAssistPlugBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.navigation.IntentNavigator;

/**
 * 游戏辅助插件搜索结果列表item样式
 */
public class GameAssistPlugSearchHolder extends BaseHolder<GameSearchAssistPlugBean> {

    @FindView(R.id.kP)
    public TextView nameView;

    public GameAssistPlugSearchHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
    }

    @Override
    public void bind(final GameSearchAssistPlugBean item, int position) {
        super.bind(item, position);
        nameView.setText(item.name);
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                IntentNavigator.openSpeedPage(getContext(), true,
                        String.valueOf(item.id),
                        String.valueOf(item.gameId),
                        false,
                        false);
            }
        });
    }
}
