/*
 * Lists GameSpecialBean items with one layout and GameSpecialViewHolder; creating the adapter also
 * resets a selection index that every such holder shares.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameSpecialViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.category.GameSpecialBean;

public class SpecialItemFactory extends ListPageAdapter<GameSpecialBean> {

    public SpecialItemFactory() {
        // The index is static, so without this reset a new list would start with the previous
        // list's selection.
        GameSpecialViewHolder.selectedPosition = 0;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.d3;
    }

    @Override
    public BaseViewHolder2<GameSpecialBean> getHolderForType(View itemView, int viewType) {
        return new GameSpecialViewHolder(itemView, this);
    }

}
