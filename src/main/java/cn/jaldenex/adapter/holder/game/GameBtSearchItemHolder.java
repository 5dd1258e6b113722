/*
 * Shows one BT game search result as an icon and a name, both read from the game data. Taps on the
 * bound click view go to BaseHolder's handleClick.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import common.app.util.ImageLoader;

/**
 * 游戏搜索页面-bt游戏搜索结果列表item样式
 */
public class GameBtSearchItemHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.vc)
    public ImageView iconView;

    @FindView(R.id.wc)
    public TextView nameView;

    public GameBtSearchItemHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
    }

    /**
     * Wired by the ViewClick annotation. It passes the tapped view to handleClick without reading
     * the item itself.
     */
    @ViewClick(R.id.bz)
    public void onItemClick(View v) {
        handleClick(v);
    }

    @Override
    public void bind(GameInfoAndTagBean item, int position) {
        super.bind(item, position);
        // The icon path is item.game.versionInfo.icon, so both game and versionInfo must be
        // present.
        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(item.game.versionInfo.icon)
                .into(iconView)
                .setDefaults()
                .start();
        nameView.setText(item.game.name);
    }
}
