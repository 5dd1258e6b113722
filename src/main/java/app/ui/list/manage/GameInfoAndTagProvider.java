/*
 * Supplies rows of GameInfoAndTagBean bound by a GameUpdateHolder on one shared layout, whatever
 * the view type.
 */
package app.ui.list.manage;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.view.holder.GameUpdateHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoAndTagProvider extends ListPageAdapter<GameInfoAndTagBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.t5;
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> getHolderForType(View view, int viewType) {
        // The holder receives this adapter, so it can reach the list.
        return new GameUpdateHolder(view, this);
    }
}
