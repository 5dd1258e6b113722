/*
 * Supplies rows of GameInfoAndTagBean: every row shares one layout and is bound by a
 * GameInfoViewHolder, whatever the view type.
 */
package app.ui.home.adapter;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameInfoViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoProvider extends ListPageAdapter<GameInfoAndTagBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.r8;
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> getHolderForType(View view, int viewType) {
        // The holder receives this adapter, so it can reach the adapter's list.
        return new GameInfoViewHolder(view, this);
    }
}
