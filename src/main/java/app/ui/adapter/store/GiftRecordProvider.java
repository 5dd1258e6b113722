/*
 * Paged list adapter for gift record rows built as GiftHolder instances, all from one layout. The
 * click listener set through setGiftRecordProvider goes both to the holders created afterwards and
 * to the inherited setHeader.
 */
package app.ui.adapter.store;

import android.content.Context;
import android.view.View;

import app.holder.gift.GiftHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;

public class GiftRecordProvider extends ListPageAdapter<GiftItemBean> {

    public GiftHolder.OnGiftClickListener giftRecordProvider;

    @Override
    public BaseViewHolder2<GiftItemBean> getHolderForType(View view, int viewType) {
        // Holders receive the field's value as it stands when they are created.
        return new GiftHolder(view, this)
                .setOnGiftClickListener(giftRecordProvider);
    }

    public GiftRecordProvider setGiftRecordProvider(GiftHolder.OnGiftClickListener giftRecordProvider) {
        this.giftRecordProvider = giftRecordProvider;

        setHeader(giftRecordProvider);
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.u5;
    }
}
