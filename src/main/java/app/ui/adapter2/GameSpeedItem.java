/*
 * Adapter that shows speed-up game beans in layout b5, passing each GameSpeedViewHolder the tag
 * visibility flag and the inherited header as its listener.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.holder.GameSpeedViewHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;

public class GameSpeedItem extends ListPageAdapter<GameSpeedItemBean> {

    public boolean tagVisible;

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.b5;
    }

    @Override
    public BaseViewHolder2<GameSpeedItemBean> getHolderForType(View view, int viewType) {
        GameSpeedViewHolder holder = new GameSpeedViewHolder(view, this);
        // Both values are read at creation, so setTagVisible must run before rows are made;
        // GameSpeedSubItem reuses the same flag.
        return holder.setTagVisible(tagVisible)
                .setListener(header);
    }

    public GameSpeedItem setTagVisible(boolean tagVisible) {
        this.tagVisible = tagVisible;
        return this;
    }
}
