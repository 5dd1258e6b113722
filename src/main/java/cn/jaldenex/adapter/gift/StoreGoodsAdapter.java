/*
 * Shows StoreGoodsItemBean rows in one layout, splitting them into two view types by position
 * parity and giving every new holder the stored click listener.
 */
package cn.jaldenex.adapter.gift;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.gift.StoreGoodsItemHolder;
import cn.jaldenex.bean.store.StoreGoodsItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class StoreGoodsAdapter extends BaseViewAdapter<StoreGoodsItemBean> {

    public StoreGoodsItemHolder.ItemClickListener listener;

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.A5;
    }

    @Override
    public BaseHolder<StoreGoodsItemBean> createHolder(View itemView, int viewType) {
        return new StoreGoodsItemHolder(itemView, this)
                .setClickListener(listener);
    }

    /**
     * Only stored; holders already created keep the listener they were built with.
     */
    public StoreGoodsAdapter setListener(StoreGoodsItemHolder.ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give 0 and odd give 1 (position 5 gives 1); getLayoutId ignores the type,
        // so both use R.layout.A5, but RecyclerView keeps a separate recycling pool for each type.
        return position % 2;
    }
}
