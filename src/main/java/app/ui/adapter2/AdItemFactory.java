/*
 * Supplies one row shape for AdItemBean lists: whatever view type is asked for, the same layout
 * and a GameSpecialCategoryHolder tied to this adapter are returned.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameSpecialCategoryHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.ad.AdItemBean;

public class AdItemFactory extends ListPageAdapter<AdItemBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.a5;
    }

    @Override
    public BaseViewHolder2<AdItemBean> getHolderForType(View itemView, int viewType) {
        return new GameSpecialCategoryHolder(itemView, this);
    }

}
