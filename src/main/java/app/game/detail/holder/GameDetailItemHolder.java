/*
 * Common base for game detail list holders; it fixes the bound item type to GameDetailItemBean and
 * passes the view and adapter on to BaseViewHolder2.
 */
package app.game.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.game.detail.GameDetailItemBean;

public class GameDetailItemHolder extends BaseViewHolder2<GameDetailItemBean> {

    public GameDetailItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}
