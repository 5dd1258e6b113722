/*
 * Binds one row of the game detail list by making the whole row a click target that routes to the
 * game detail page for the bound bean's gameDetailBean; no views are filled in.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.game.detail.GameDetailItemBean;

import core.common.util.route.ActionRouter;

/**
 * 游戏详情数据项用于绑定bt游戏
 */
public class GameDetailInfoBtHolder extends GameDetailBaseItemHolder {

    public GameDetailInfoBtHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        // A new listener is set on each bind and captures that bind's bean, so a recycled row
        // opens the game it was last bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionRouter.openGameDetail(getContext(), bean.gameDetailBean);
            }
        });
    }
}
