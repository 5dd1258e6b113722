/*
 * Paged list adapter for store goods rows built as StoreGoodsHolder, each given the goods click
 * listener stored by setGoodsProvider.
 */
package app.ui.adapter.store;

import android.content.Context;
import android.view.View;

import app.holder.gift.StoreGoodsHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.store.StoreGoodsItemBean;

public class StoreGoodsProvider extends ListPageAdapter<StoreGoodsItemBean> {

    public StoreGoodsHolder.OnGoodsClickListener goodsProvider;

    @Override
    public BaseViewHolder2<StoreGoodsItemBean> getHolderForType(View view, int viewType) {
        return new StoreGoodsHolder(view, this)
                .setOnGoodsClickListener(goodsProvider);
    }

    // Even and odd positions use separate view types
    @Override
    public int getItemViewType(int position) {
        // For example, position 4 gives type 0 and position 5 gives type 1; both types map to the
        // same holder class and layout.
        return position % 2;
    }

    /**
     * Set this before rows are created, since each holder receives the listener value at its
     * creation.
     */
    public StoreGoodsProvider setGoodsProvider(StoreGoodsHolder.OnGoodsClickListener goodsProvider) {
        this.goodsProvider = goodsProvider;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.s6;
    }
}
