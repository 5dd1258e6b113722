/*
 * One-shape adapter for GameInfoAndTagBean items: the view type is ignored, so every row uses the
 * same layout and is handled by a GameInfoViewHolder2 that receives this adapter.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameInfoViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoItemFactory extends ListPageAdapter<GameInfoAndTagBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.m5;
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> getHolderForType(View itemView, int viewType) {
        return new GameInfoViewHolder2(itemView, this);
    }

}
