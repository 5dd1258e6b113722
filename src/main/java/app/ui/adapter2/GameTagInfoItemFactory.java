/*
 * Binds GameTagInfo items to one layout through GameHomeTagHolder instances given this adapter;
 * with no per-item view type, every row looks alike.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameHomeTagHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagInfo;

public class GameTagInfoItemFactory extends ListPageAdapter<GameTagInfo> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.I4;
    }

    @Override
    public BaseViewHolder2<GameTagInfo> getHolderForType(View itemView, int viewType) {
        return new GameHomeTagHolder(itemView, this);
    }

}
