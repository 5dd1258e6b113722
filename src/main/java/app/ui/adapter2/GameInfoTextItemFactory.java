/*
 * Shows GameInfoAndTagBean rows as selectable, clickable game list rows with the tag hidden, each
 * carrying a description string stored on the adapter.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameListHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoTextItemFactory extends ListPageAdapter<GameInfoAndTagBean> {

    /**
     * Handed to each holder only when it is created, so call setText before the list first builds
     * rows; a null value is passed through unchanged.
     */
    public String text;

    public GameInfoTextItemFactory setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.M7;
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> getHolderForType(View itemView, int viewType) {
        return new GameListHolder(itemView, this)
                .setTagVisible(false)
                .setSelectable(true)
                .setClickable(true)
                .setDescription(text);
    }

}
