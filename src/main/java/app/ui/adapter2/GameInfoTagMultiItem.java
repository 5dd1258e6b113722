/*
 * Adapter that mixes game rows with text rows, choosing by the view type each bean reports.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.home.holder2.GameInfoHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import case_.try_.package_.adapter.header.TextViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoTagMultiItem extends ListPageAdapter<GameInfoAndTagBean> {

    public static final int TYPE_GAME = 0;
    public static final int TYPE_TEXT = 1;

    @Override
    public int getLayoutId(Context context, int viewType) {
        // Only TYPE_TEXT (1) gets layout u4 and a TextViewHolder; every other code, TYPE_GAME (0)
        // included, falls to layout t4 and a GameInfoHolder.
        if (TYPE_TEXT == viewType) {
            return R.layout.u4;
        }
        return R.layout.t4;
    }

    @Override
    public BaseViewHolder2 getHolderForType(View view, int viewType) {
        if (TYPE_TEXT == viewType) {
            return new TextViewHolder(view, this);
        }
        return new GameInfoHolder(view, this);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }
}
