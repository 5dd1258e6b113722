/*
 * Splits GameInfoAndTagBean rows into two kinds by each item's own view type: type 0 becomes a
 * game list row, and every other value becomes a TimeViewHolder row with a different layout.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameListHolder;
import app.ui.holder.TimeViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoHeaderItemFactory extends ListPageAdapter<GameInfoAndTagBean> {

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        // This switch and the one in getHolderForType must stay paired: for example, type 3 falls
        // through here to the second layout and there to a TimeViewHolder.
        switch (viewType) {
            case 0:
                return R.layout.M7;
        }
        return R.layout.U2;
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> getHolderForType(View itemView, int viewType) {
        switch (viewType) {
            case 0:
                return new GameListHolder(itemView, this)
                        .setTagVisible(true).setIconVisible(false);
        }
        return new TimeViewHolder(itemView, this);
    }

}
