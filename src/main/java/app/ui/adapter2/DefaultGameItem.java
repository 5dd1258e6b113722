/*
 * Adapter that shows game-and-tag beans with one layout and a GameInfoViewHolder for every row,
 * with no split by view type.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.holder.GameInfoViewHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class DefaultGameItem extends ListPageAdapter<GameInfoAndTagBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.N7;
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> getHolderForType(View view, int viewType) {
        // The holder gets only its view and this adapter, and does all binding itself.
        return new GameInfoViewHolder(view, this);
    }

}
