/*
 * Paged list adapter for gift items in which every row, whatever its view type, is a
 * GiftGameHolder bound to this adapter and inflated from one fixed layout.
 */
package app.ui.adapter.gift;

import android.content.Context;
import android.view.View;

import app.holder.gift.GiftGameHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;

public class GiftItemProvider extends ListPageAdapter<GiftItemBean> {

    @Override
    public BaseViewHolder2<GiftItemBean> getHolderForType(View view, int viewType) {
        return new GiftGameHolder(view, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.C6;
    }
}
