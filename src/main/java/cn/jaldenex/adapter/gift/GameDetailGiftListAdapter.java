/*
 * Lists GiftItemBean rows with GameDetailGiftListItemHolder, passing one shared gift click
 * listener to every holder it creates.
 */
package cn.jaldenex.adapter.gift;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.gift.GameDetailGiftListItemHolder;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameDetailGiftListAdapter extends BaseViewAdapter<GiftItemBean> {

    /**
     * Copied into a holder only when that holder is created, so a listener set after rows exist
     * reaches new holders only.
     */
    public GameDetailGiftListItemHolder.GiftClickListener listener;

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.C4;
    }

    @Override
    public BaseHolder<GiftItemBean> createHolder(View itemView, int viewType) {
        // Until setListener is called the field is null, and that null is handed to the holder as
        // is.
        return new GameDetailGiftListItemHolder(itemView, this).setClickListener(listener);
    }

    /**
     * Also makes it the adapter's item-click listener, beyond storing it for later holders.
     */
    public GameDetailGiftListAdapter setListener(GameDetailGiftListItemHolder.GiftClickListener listener) {
        this.listener = listener;
        setItemClickListener(listener);
        return this;
    }
}
