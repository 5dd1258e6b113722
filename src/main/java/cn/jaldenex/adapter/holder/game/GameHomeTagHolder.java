/*
 * Binds a game home tag chip whose item view is itself a GameHomeTagItemView: it sets the name and
 * icon, shows a badge for one tag code, then passes the base holder's itemData to bindExtra.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.text.GameHomeTagItemView;

public class GameHomeTagHolder extends BaseHolder<GameTagInfo> {

    public GameHomeTagItemView tagView;

    public GameHomeTagHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        tagView = (GameHomeTagItemView) itemView;
    }

    @Override
    public void bindData(GameTagInfo data, int position) {
        super.bindData(data, position);
        tagView.setText(data.name);
        tagView.setIcon(data.icon);
        // The comparison ignores case, so "XinYou" also shows the badge.
        if ("xinyou".equalsIgnoreCase(data.code)) {
            tagView.showBadge();
        }

        bindExtra(itemData);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
    }
}
