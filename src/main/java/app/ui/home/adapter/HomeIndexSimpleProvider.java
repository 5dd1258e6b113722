/*
 * Supplies rows of HomeIndexAreaItem entries bound by a HomeIndexAreaHolder, using the same layout
 * resource that ActivityProvider inflates.
 */
package app.ui.home.adapter;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.home.holder.item.HomeIndexAreaHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeIndexAreaItem;

public class HomeIndexSimpleProvider extends ListPageAdapter<HomeIndexAreaItem> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.n8;
    }

    @Override
    public BaseViewHolder2<HomeIndexAreaItem> getHolderForType(View view, int viewType) {
        // Every view type gets this holder.
        return new HomeIndexAreaHolder(view, this);
    }
}
