/*
 * Paged list adapter for store exchange records: every row is an ExchangeRecordHolder bound to
 * this adapter, and each view type inflates the same single layout resource.
 */
package app.ui.adapter.store;

import android.content.Context;
import android.view.View;

import app.holder.gift.ExchangeRecordHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.store.StoreExchangeRecordItemBean;

public class StoreExchangeRecordProvider extends ListPageAdapter<StoreExchangeRecordItemBean> {

    @Override
    public BaseViewHolder2<StoreExchangeRecordItemBean> getHolderForType(View view, int viewType) {
        return new ExchangeRecordHolder(view, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.r6;
    }
}
