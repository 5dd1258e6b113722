/*
 * Paged list adapter for gift items shown as GiftDetailHolder rows. One gift action listener is
 * stored for new holders and is also handed to the inherited setHeader.
 */
package app.ui.adapter.store;

import android.content.Context;
import android.view.View;

import app.holder.gift.GiftDetailHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;

public class GiftProvider extends ListPageAdapter<GiftItemBean> {

    public GiftDetailHolder.OnGiftActionListener giftProvider;

    @Override
    public BaseViewHolder2<GiftItemBean> getHolderForType(View view, int viewType) {
        return new GiftDetailHolder(view, this)
                .setOnGiftActionListener(giftProvider);
    }

    /**
     * Call before rows are created, because each holder gets the listener as it stands when the
     * holder is made; returns this for chaining.
     */
    public GiftProvider setGiftProvider(GiftDetailHolder.OnGiftActionListener giftProvider) {
        this.giftProvider = giftProvider;

        setHeader(giftProvider);
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.U6;
    }
}
